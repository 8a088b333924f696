/*
 * Handles a style-list reply. On success, each element of the response array is parsed into a
 * Style with Gson and appended to the given list, which is then posted to the LiveData. Every
 * outcome posts that list, whether a server error, bad JSON or a network failure, so observers
 * always get a value.
 */
package com.example.pumpapp.view_model

import android.app.Activity

import androidx.lifecycle.MutableLiveData

import com.fennolor.photoclicking.model.Style
import com.fennolor.photoclicking.utils.Utils
import com.google.gson.Gson
import com.google.gson.JsonObject

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetStyleCallback(
    private val listMain: ArrayList<Style>,
    private val liveData: MutableLiveData<ArrayList<Style>>,
    private val activity: Activity
): Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Utils.HideProgress()

        try {
            val jsonObject = JSONObject(response.body().toString())
            val success = jsonObject.getInt("success")

            if (success == 1) {
                val size = jsonObject.getJSONArray("response").length()

                // Items are appended and the list is never cleared first: a list holding 3 styles
                // and a reply array of 2 posts 5.
                for (i in 0 until size) {
                    val data = Gson().fromJson(jsonObject.getJSONArray("response")
                        .getJSONObject(i).toString(), Style::class.java)
                    listMain.add(data)
                }
                liveData.value = listMain
            }
            else {
                liveData.value = listMain
                val error = jsonObject.getString("error")
                Utils.showToast(activity, error)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            // Styles added before a parse error stay in the posted list.
            liveData.value = listMain
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Utils.HideProgress()
        liveData.value = listMain
    }
}
