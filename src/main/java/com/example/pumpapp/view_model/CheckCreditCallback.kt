/*
 * Parses a credit-check reply, copies its fields into shared preferences and then posts true; any
 * other outcome posts false. Inside "response", phone and credit are saved first, then an expiry
 * date, then four values from an optional "setting" block. Unlike the other callbacks here, it
 * does not call Utils.HideProgress.
 */
package com.example.pumpapp.view_model

import android.app.Activity
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.fennolor.photoclicking.utils.SharedPreferenceUtils
import com.fennolor.photoclicking.utils.Utils
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckCreditCallback : Callback<JsonObject> {
    private var activity: Activity
    private var liveData: MutableLiveData<Boolean>

    constructor(activity: Activity, liveData: MutableLiveData<Boolean>) {
        this.activity = activity
        this.liveData = liveData
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        try {
            val responseJson = JSONObject(response.body().toString())
            Log.d("====== credit : ", responseJson.toString())
            if (responseJson.getInt("success") == 1) {
                val jsonObject = responseJson.getJSONObject("response")
                val credit = jsonObject.getString("credit")
                val phone = jsonObject.getString("phone")
                SharedPreferenceUtils.saveString(activity, SharedPreferenceUtils.PHONE, phone)
                SharedPreferenceUtils.saveString(activity, SharedPreferenceUtils.CREDIT, credit)
                // The expiry is kept only when it is present, non-empty and accepted by
                // Utils.isTodayOrFuture. A JSON null (read back as the text "null"), an empty
                // string or a rejected date each store "", so an older date is overwritten. A
                // missing key throws, and the catch posts false after phone and credit have
                // already been saved.
                if (jsonObject.getString("expire_date") != null && jsonObject.getString("expire_date").toString() != "null") {
                    var date = jsonObject.getString("expire_date")
                    if (date.length == 0) {
                        SharedPreferenceUtils.saveString(activity, SharedPreferenceUtils.EXPIRE_DATE, "")
                    } else if (Utils.isTodayOrFuture(jsonObject.getString("expire_date"))) {
                        SharedPreferenceUtils.saveString(
                            activity,
                            SharedPreferenceUtils.EXPIRE_DATE,
                            jsonObject.getString("expire_date")
                        )
                    } else {
                        SharedPreferenceUtils.saveString(activity, SharedPreferenceUtils.EXPIRE_DATE, "")
                    }
                } else {
                    SharedPreferenceUtils.saveString(activity, SharedPreferenceUtils.EXPIRE_DATE, "")
                }
                // When the "setting" block is absent, the stored values stay unchanged. When it is
                // present, all four keys are required, and a missing one throws after the earlier
                // keys have been saved.
                if (jsonObject.has("setting")) {
                    val setting = jsonObject.getJSONObject("setting")
                    SharedPreferenceUtils.saveString(activity, SharedPreferenceUtils.ID, setting.getString("id"))
                    SharedPreferenceUtils.saveString(
                        activity,
                        SharedPreferenceUtils.HELP_NO,
                        setting.getString("help_number")
                    )
                    SharedPreferenceUtils.saveString(
                        activity,
                        SharedPreferenceUtils.VERSION,
                        setting.getString("android_version")
                    )
                    SharedPreferenceUtils.saveString(
                        activity,
                        SharedPreferenceUtils.RAZORPAY_KEY,
                        setting.getString("razorpay_key")
                    )
                }
                // True is posted only after every write above has succeeded.
                liveData.value = true
            } else {
                liveData.value = false
                // If the error reply has no "error" key, getString throws and the catch posts
                // false again.
                Utils.showToast(activity, responseJson.getString("error"))
            }
        } catch (e: JSONException) {
            liveData.value = false
        }
    }

    /**
     * A network failure posts false and writes nothing to preferences.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        liveData.value = false
    }
}
