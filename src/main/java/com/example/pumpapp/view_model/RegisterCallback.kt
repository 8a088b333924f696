/*
 * Handles a registration reply. A success value of 1 shows the server's message, overwrites the
 * stored agent code and posts true, while an error reply, malformed JSON or a network failure
 * posts false. Unlike the login callbacks, it stores no API key or account fields.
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

class RegisterCallback(
    private val activity: Activity,
    private val liveData: MutableLiveData<Boolean>
): Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        // The progress indicator is hidden before parsing, so it closes even when parsing throws.
        Utils.HideProgress()

        try {
            val jsonObject = JSONObject(response.body().toString())
            val success = jsonObject.getInt("success")

            if (success == 1) {
                // The server message is shown only on success; a missing response.message throws
                // before liveData is set, and the catch posts false.
                Utils.showToast(activity, jsonObject.getJSONObject("response").getString("message"))
                SharedPreferenceUtils.saveString(activity, SharedPreferenceUtils.AGENT_CODE, "")
                liveData.value = true
            }
            else {
                // False is set before the error text is read, so a reply without an error key
                // still ends as false.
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
