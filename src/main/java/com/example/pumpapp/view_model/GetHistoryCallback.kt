/*
 * Builds the history list from "response.data" and gives each item a share text made from
 * "response.share_url" and that item's "unique_id". A newly built list is published on success. An
 * error flag, a parse failure or a network failure each publish a fresh empty list instead.
 */
package com.example.pumpapp.view_model

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.fennolor.photoclicking.model.History
import com.fennolor.photoclicking.utils.Utils
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetHistoryCallback(
    private val liveData: MutableLiveData<ArrayList<History>>,
    private val activity: Activity
) : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Utils.HideProgress()
        try {
            // A null or malformed body throws, and the catch publishes an empty list.
            val jsonObject = JSONObject(response.body().toString())
            if (jsonObject.getInt("success") == 1) {
                val jsonArray = jsonObject.getJSONObject("response").getJSONArray("data")
                // The share URL is read once and used as the prefix for every item.
                val shareText = jsonObject.getJSONObject("response").getString("share_url")
                val list: ArrayList<History> = ArrayList()
                for (i in 0 until jsonArray.length()) {
                    val item = Gson().fromJson(jsonArray.getJSONObject(i).toString(), History::class.java)
                    // This is plain concatenation: a prefix "P" and unique_id "42" give "P42". No
                    // separator is inserted. If any element lacks "unique_id", the whole list is
                    // dropped and the catch publishes an empty one.
                    item.shareText = shareText + jsonArray.getJSONObject(i).getString("unique_id")
                    list.add(item)
                }
                liveData.value = list
            } else {
                liveData.value = ArrayList()
                Utils.showToast(activity, jsonObject.getString("error"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            liveData.value = ArrayList()
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Utils.HideProgress()
        liveData.value = ArrayList()
    }
}
