/*
 * Confirms a phone-number update. The number passed to the constructor, not anything from the
 * reply, is saved to shared preferences only when the server answers success 1, and true is then
 * posted. An error reply shows its text as a toast; that case, bad JSON and a network failure all
 * post false.
 */
package com.example.pumpapp.view_model

import android.app.Activity

import androidx.lifecycle.MutableLiveData

import com.fennolor.photoclicking.utils.SharedPreferenceUtils
import com.fennolor.photoclicking.utils.Utils
import com.google.gson.JsonObject

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SetPhoneCallback(
    private val activity: Activity,
    private val phone: String,
    private val liveData: MutableLiveData<Boolean>
): Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Utils.HideProgress()
        try {
            val jsonObject = JSONObject(response.body().toString())
            val success = jsonObject.getInt("success")
            if (success == 1) {
                // Saving only after the success check keeps the stored phone unchanged when the
                // server rejects the update.
                SharedPreferenceUtils.saveString(activity, SharedPreferenceUtils.PHONE, phone)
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
