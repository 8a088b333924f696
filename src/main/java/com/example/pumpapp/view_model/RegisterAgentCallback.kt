/*
 * Reads a register-agent reply as a raw ResponseBody and posts true only when its JSON has
 * "success" equal to 1. Every other outcome posts false, and a server error also toasts the
 * "error" text.
 */
package com.example.pumpapp.view_model

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.fennolor.photoclicking.utils.Utils
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterAgentCallback : Callback<ResponseBody> {
    private var liveData: MutableLiveData<Boolean>
    private var activity: Activity

    constructor(liveData: MutableLiveData<Boolean>, activity: Activity) {
        this.liveData = liveData
        this.activity = activity
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        Utils.HideProgress()
        try {
            // A null body becomes "", which JSONObject rejects with a JSONException, so the catch
            // posts false. The string() call consumes the body stream, so it can be read only
            // once.
            val responseJson = JSONObject(response.body()?.string() ?: "")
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
     * A network failure posts false with no toast.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Utils.HideProgress()
        liveData.value = false
    }
}
