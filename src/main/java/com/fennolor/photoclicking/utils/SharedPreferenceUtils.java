/*
 * Reads and writes single values in one private SharedPreferences file named sharedPreference,
 * through either an Activity or a Context. The public key constants name the entries that callers
 * store there. Saves write a single key, reads fall back to false or an empty string when a key is
 * absent, and clearData wipes the whole file. Each accessor fetches the preferences anew, so
 * values saved through one method are seen by the others.
 */
package com.fennolor.photoclicking.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtils {

    /**
     * Key names for the entries stored in the preference file; they are non-final, so any code can
     * reassign them at runtime.
     */
    public static String CAT_ID = "cat_id";
    public static String CAT_NAME = "cat_name";
    public static String EMAIL = "email";
    public static String PHONE = "phone";
    public static String APIKEY = "apikey";
    public static String NAME = "name";
    public static String GOOGLE_ID_TOKEN = "google_id_token";
    public static String LOGO = "logo";
    public static String ID = "id";
    public static String LOGIN_WITH_GOOGLE = "isLoginWithGoogle";
    public static String CREDIT = "credit";
    public static String EXPIRE_DATE = "expire_date";
    public static String HELP_NO = "help_number";
    public static String COMPANY_NAME = "company_name";
    public static String RAZORPAY_KEY = "razorpay_key";
    public static String VERSION = "android_version";
    public static String JSON_ARRAY = "json_array";
    public static String IMAGE = "image";
    public static String AGENT_STATUS = "agent_status";
    public static String AGENT_CODE = "agent_code";

    /**
     * apply queues an async disk write, then commit writes again on the calling thread and blocks
     * it until done; the boolean result of commit is ignored. A null value fails when it is
     * unboxed for putBoolean.
     */
    public static void saveBoolean(Activity activity, String key, final Boolean value) {
        SharedPreferences sp = activity.getSharedPreferences("sharedPreference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
        editor.commit();
    }

    /**
     * Same as the Activity overload, for callers holding only a Context such as a service or an
     * adapter.
     */
    public static void saveBoolean(Context mContext, String key, final Boolean value) {
        SharedPreferences sp = mContext.getSharedPreferences("sharedPreference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
        editor.commit();
    }

    /**
     * A missing key reads as false, so it cannot be told apart from a stored false.
     */
    public static Boolean getBoolean(Activity activity, String key) {
        SharedPreferences sp = activity.getSharedPreferences("sharedPreference", Context.MODE_PRIVATE);
        return sp.getBoolean(key, false);
    }

    /**
     * Writes one string the same way, with apply followed by a blocking commit; storing null
     * removes the key.
     */
    public static void saveString(Activity activity, String key, String value) {
        SharedPreferences sp = activity.getSharedPreferences("sharedPreference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
        editor.commit();
    }

    /**
     * A missing key reads as an empty string, which cannot be told apart from a stored empty
     * value.
     */
    public static String getString(Context mContext, String key) {
        SharedPreferences sp = mContext.getSharedPreferences("sharedPreference", Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    /**
     * clear removes every key in the file, including ones not listed among the constants above.
     */
    public static void clearData(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("sharedPreference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
        editor.commit();
    }

}
