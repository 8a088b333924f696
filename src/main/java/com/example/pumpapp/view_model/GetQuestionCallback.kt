/*
 * Parses the "response" array into Question objects and publishes them, or an empty list for each
 * failure case. The constructor flag gates both Utils.HideProgress calls. With false, neither
 * onResponse nor onFailure makes that call on any path.
 */
package com.example.pumpapp.view_model

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.fennolor.photoclicking.model.Question
import com.fennolor.photoclicking.utils.Utils
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetQuestionCallback(
    private val isShowProgres: Boolean,
    private val liveData: MutableLiveData<ArrayList<Question>>,
    private val activity: Activity
) : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (isShowProgres) {
            Utils.HideProgress()
        }
        try {
            val responseObject = JSONObject(response.body().toString())
            if (responseObject.getInt("success") == 1) {
                // "response" is read directly as an array here. An object in its place throws
                // JSONException, and the catch publishes an empty list.
                val jsonArray = responseObject.getJSONArray("response")
                val qList: ArrayList<Question> = ArrayList()
                for (i in 0 until jsonArray.length()) {
                    qList.add(
                        Gson().fromJson(
                            jsonArray.getJSONObject(i).toString(),
                            Question::class.java
                        )
                    )
                }
                liveData.value = qList
            } else {
                // The empty list is published before the toast. If the "error" key is missing,
                // getString throws, and the catch publishes a second empty list.
                liveData.value = ArrayList()
                Utils.showToast(activity, responseObject.getString("error"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            liveData.value = ArrayList()
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        // This uses the same gate as onResponse, so a network failure follows the same rule for
        // the progress call.
        if (isShowProgres) {
            Utils.HideProgress()
        }
        liveData.value = ArrayList()
    }
}
