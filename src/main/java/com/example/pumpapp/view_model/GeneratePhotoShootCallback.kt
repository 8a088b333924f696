/*
 * Handles the reply to a photo shoot request. On success it stores the returned credit in shared
 * preferences, then publishes a ShareModel built from "image" and "share_url". An error flag, any
 * exception while parsing, or a network failure each publish null instead, so null is the single
 * failure signal.
 */
package com.example.pumpapp.view_model

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.fennolor.photoclicking.model.ShareModel
import com.fennolor.photoclicking.utils.SharedPreferenceUtils
import com.fennolor.photoclicking.utils.Utils
import com.google.gson.JsonObject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GeneratePhotoShootCallback(
    private val activity: Activity,
    private val liveData: MutableLiveData<ShareModel?>
) : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Utils.HideProgress()
        try {
            val responseObject: JSONObject = JSONObject(response.body().toString())
            if (responseObject.getInt("success") == 1) {
                // The credit is saved before the model is built. If "image" or "share_url" is then
                // missing, the credit stays stored while the catch publishes null.
                SharedPreferenceUtils.saveString(
                    activity,
                    SharedPreferenceUtils.CREDIT,
                    responseObject.getJSONObject("response").getString("credit")
                )
                val shareModel = ShareModel()
                shareModel.image =
                    responseObject.getJSONObject("response").getString("image")
                shareModel.text =
                    responseObject.getJSONObject("response").getString("share_url")
                liveData.value = shareModel
            } else {
                liveData.value = null
                Utils.showToast(activity, responseObject.getString("error"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            liveData.value = null
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Utils.HideProgress()
        liveData.value = null
    }
}
