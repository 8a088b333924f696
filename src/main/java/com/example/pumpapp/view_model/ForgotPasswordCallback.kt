/*
 * Posts whether a forgot-password reply had "success" equal to 1, and toasts the server's message.
 * That message is the "response" text on success and the "error" text otherwise. Network failures
 * post false, and the progress indicator is hidden on both paths.
 */
package com.example.pumpapp.view_model

import android.app.Activity
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.fennolor.photoclicking.utils.Utils
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgotPasswordCallback : Callback<JsonObject> {
    private var liveData: MutableLiveData<Boolean>
    private var activity: Activity

    constructor(liveData: MutableLiveData<Boolean>, activity: Activity) {
        this.liveData = liveData
        this.activity = activity
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Utils.HideProgress()
        try {
            Log.d("=====------", "forgotPassword : " + response.body().toString())
            val responseJson = JSONObject(response.body().toString())
            // The result is posted before the toast text is read. A reply with "success" but no
            // matching message key still delivers its Boolean; only the toast is lost.
            liveData.value = responseJson.getInt("success") == 1
            Toast.makeText(
                activity,
                responseJson.getString(if (responseJson.getInt("success") == 1) "response" else "error"),
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: JSONException) {
            // A reply without a "success" value posts false; a result already posted stays.
            e.printStackTrace()
            if (liveData.value == null) liveData.value = false
        }
    }

    /**
     * A network failure shows no toast.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Utils.HideProgress()
        liveData.value = false
    }
}
