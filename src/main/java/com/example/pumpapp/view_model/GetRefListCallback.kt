/*
 * Parses "response.data" into RefImage objects with Gson and publishes them as a new list. An
 * error flag, a parse failure or a network failure each publish an empty list. The raw body is
 * logged first, before any parsing.
 */
package com.example.pumpapp.view_model

import android.app.Activity
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.fennolor.photoclicking.model.RefImage
import com.fennolor.photoclicking.utils.Utils
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetRefListCallback(
    private val liveData: MutableLiveData<ArrayList<RefImage>>,
    private val activity: Activity
) : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Utils.HideProgress()
        // This runs outside the try. String concatenation turns a null body into "RefList : null",
        // so logging does not throw.
        Log.d("=====------","RefList : "+response.body().toString())
        try {
            val responseObject: JSONObject = JSONObject(response.body().toString())
            if (responseObject.getInt("success") == 1) {
                // "response" must be an object containing a "data" array. Any other shape throws
                // JSONException and publishes an empty list.
                val jsonArray = responseObject.getJSONObject("response").getJSONArray("data")
                val refImageList: ArrayList<RefImage> = ArrayList()
                for (i in 0 until jsonArray.length()) {
                    refImageList.add(
                        Gson().fromJson(
                            jsonArray.getJSONObject(i).toString(),
                            RefImage::class.java
                        )
                    )
                }
                liveData.value = refImageList
            } else {
                liveData.value = ArrayList()
                Utils.showToast(activity, responseObject.getString("error"))
            }
        } catch (e: JSONException) {
            // The exception is not printed or logged, so a malformed reply leaves no trace beyond
            // the empty list.
            liveData.value = ArrayList()
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Utils.HideProgress()
        // No toast is shown on a network failure; the empty list is the only signal.
        liveData.value = ArrayList()
    }
}
