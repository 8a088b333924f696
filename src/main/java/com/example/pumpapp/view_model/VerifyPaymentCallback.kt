/*
 * Handles a payment-verification reply. When success is 1, it reads the account's new credit from
 * the response object, stores it in shared preferences and posts true. Otherwise it posts false
 * and shows the server's error, and network failures also post false. The full body is logged
 * under a debug tag.
 */
package com.example.pumpapp.view_model

import android.app.Activity
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.fennolor.photoclicking.utils.SharedPreferenceUtils
import com.fennolor.photoclicking.utils.Utils
import com.google.gson.JsonObject

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VerifyPaymentCallback(
    private val activity: Activity,
    private val liveData: MutableLiveData<Boolean>
): Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Utils.HideProgress()

        Log.d("=====---- RAZORPAY", "Verify Payment Response : ${response.body().toString()}")

        val jsonObject = JSONObject(response.body().toString())
        val success = jsonObject.getInt("success")

        if (success == 1) {
            val responseObj = jsonObject.getJSONObject("response")
            // The credit replaces the stored value rather than adding to it, so a numeric credit
            // of 120 is saved as "120".
            val credit = responseObj.getString("credit")
            SharedPreferenceUtils.saveString(activity, SharedPreferenceUtils.CREDIT, credit)
            liveData.value = true
        }
        else {
            liveData.value = false
            val error = jsonObject.getString("error")
            Utils.showToast(activity, error)
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Utils.HideProgress()
        liveData.value = false
    }

}
