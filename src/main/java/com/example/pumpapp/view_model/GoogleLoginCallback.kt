/*
 * Handles a Google sign-in reply by turning it into a true or false on the LiveData. A reply with
 * success 1 has its account fields copied into shared preferences before true is posted. Any other
 * success value, malformed JSON or a network failure posts false, and a server error text is also
 * shown as a toast. HideProgress runs first in both callbacks, so the loading indicator closes
 * whatever the outcome.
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

class GoogleLoginCallback(
    private val activity: Activity,
    private val liveData: MutableLiveData<Boolean>
): Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Utils.HideProgress()

        Log.d("=====------", "Google Login : response received")

        try {
            // response.body() is null on a non-2xx reply, so toString() yields "null" and JSONObject
            // throws here; the catch posts false.
            val jsonObject = JSONObject(response.body().toString())
            val success = jsonObject.getInt("success")

            if (success == 1) {
                // All five fields are read before anything is saved, so a missing key throws here
                // and leaves the stored values untouched. getString also accepts a number, so a
                // credit of 25 is stored as "25".
                val responseObj = jsonObject.getJSONObject("response")
                val apiKey = responseObj.getString("apikey")
                val credit = responseObj.getString("credit")
                val name = responseObj.getString("name")
                val email = responseObj.getString("email")
                val companyName = responseObj.getString("company_name")

                SharedPreferenceUtils.saveString(activity, SharedPreferenceUtils.APIKEY, apiKey)
                SharedPreferenceUtils.saveString(activity, SharedPreferenceUtils.CREDIT, credit)
                SharedPreferenceUtils.saveString(activity, SharedPreferenceUtils.NAME, name)
                SharedPreferenceUtils.saveString(activity, SharedPreferenceUtils.EMAIL, email)
                SharedPreferenceUtils.saveString(activity, SharedPreferenceUtils.COMPANY_NAME, companyName)
                // The stored agent code is overwritten on every successful Google sign-in.
                SharedPreferenceUtils.saveString(activity, SharedPreferenceUtils.AGENT_CODE, "")
                liveData.value = true
            }
            else {
                liveData.value = false
                val error = jsonObject.getString("error")
                Utils.showToast(activity, error)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            liveData.value = false
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Utils.HideProgress()
        liveData.value = false
    }
}
