/*
 * Parses "response.data" into Package objects with Gson and publishes them as a new list. An error
 * flag, a parse failure or a network failure each publish an empty list. Because a fresh list is
 * built for each reply, nothing carries over between calls.
 */
package com.example.pumpapp.view_model

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.fennolor.photoclicking.model.Package
import com.fennolor.photoclicking.utils.Utils
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetMyAiPackageCallback(
    private val liveData: MutableLiveData<ArrayList<Package>>,
    private val activity: Activity
) : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Utils.HideProgress()
        try {
            val responseObj = JSONObject(response.body().toString())
            if (responseObj.getInt("success") == 1) {
                // "response" must be an object holding a "data" array. A bare array here throws
                // JSONException.
                val data: JSONArray = responseObj.getJSONObject("response").getJSONArray("data")
                val list: ArrayList<Package> = ArrayList()
                for (i in 0 until data.length()) {
                    list.add(Gson().fromJson(data.getJSONObject(i).toString(), Package::class.java))
                }
                liveData.setValue(list)
            } else {
                liveData.setValue(ArrayList())
                Utils.showToast(activity, responseObj.getString("error"))
            }
        } catch (e: JSONException) {
            // The exception is neither logged nor shown. Unlike the error-flag branch, no toast
            // appears; only the empty list reaches the observer.
            liveData.setValue(ArrayList())
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Utils.HideProgress()
        // A network failure publishes the same empty list as a successful reply whose "data" array
        // is empty, so observers cannot tell the two apart.
        liveData.setValue(ArrayList())
    }
}
