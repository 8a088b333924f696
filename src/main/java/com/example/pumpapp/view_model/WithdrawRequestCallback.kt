/*
 * Reports the outcome of a withdrawal request as a Boolean on the LiveData. It posts true only
 * when success is 1, and false for a server error, malformed JSON or a network failure. It stores
 * nothing and reads nothing from a successful reply beyond the success flag.
 */
package com.example.pumpapp.view_model

import android.app.Activity

import androidx.lifecycle.MutableLiveData

import com.fennolor.photoclicking.utils.Utils
import com.google.gson.JsonObject

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WithdrawRequestCallback(
    private val liveData: MutableLiveData<Boolean>,
    private val activity: Activity
): Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Utils.HideProgress()

        try {
            // A null body turns into "null", so JSONObject throws here and the catch posts false.
            val jsonObject = JSONObject(response.body().toString())
            val success = jsonObject.getInt("success")

            if (success == 1) {
                liveData.value = true
            }
            else {
                // False is posted before the error lookup, so a missing error key still leaves
                // false, which the catch then repeats.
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
