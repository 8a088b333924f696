/*
 * Turns the reply to an add-agent-code request into a Boolean on the LiveData passed in. It posts
 * true only when the body parses and its "success" is 1, and false otherwise. A server error also
 * shows the body's "error" text in a toast.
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

class AddAgentCodeCallback : Callback<JsonObject> {
    private var liveData: MutableLiveData<Boolean>
    private var activity: Activity

    constructor(liveData: MutableLiveData<Boolean>, activity: Activity) {
        this.liveData = liveData
        this.activity = activity
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        // Progress is hidden before any parsing, so it goes away on every reply, including one
        // that throws.
        Utils.HideProgress()
        try {
            // A null body or a missing "success" key throws, and the catch posts false.
            val responseJson = JSONObject(response.body().toString())
            if (responseJson.getInt("success") == 1) {
                liveData.value = true
            } else {
                liveData.value = false
                Utils.showToast(activity, responseJson.getString("error"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            liveData.value = false
        }
    }

    /**
     * A network or conversion failure posts false with no toast.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Utils.HideProgress()
        liveData.value = false
    }
}
