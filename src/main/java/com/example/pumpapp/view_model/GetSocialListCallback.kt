/*
 * Reads a "response" array into Social objects and posts the new list to the LiveData. An error
 * flag, a parse failure and a network failure each post a new empty ArrayList. Observers therefore
 * receive a non-null list on every path that reaches an assignment.
 */
package com.example.pumpapp.view_model

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.fennolor.photoclicking.model.Social
import com.fennolor.photoclicking.utils.Utils
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetSocialListCallback(
    private val liveData: MutableLiveData<ArrayList<Social>>,
    private val activity: Activity
) : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Utils.HideProgress()
        try {
            // A null body or a missing "success" key throws, and the catch publishes an empty list.
            val responseObject = JSONObject(response.body().toString())
            if (responseObject.getInt("success") == 1) {
                // "response" must be an array here. An object in its place throws JSONException
                // and ends in an empty list.
                val jsonArray = responseObject.getJSONArray("response")
                val list: ArrayList<Social> = ArrayList()
                // Each element is re-serialised and parsed by a new Gson instance. Only
                // JSONException is caught, so a Gson parse error propagates out of onResponse.
                for (i in 0 until jsonArray.length()) {
                    list.add(
                        Gson().fromJson(
                            jsonArray.getJSONObject(i).toString(),
                            Social::class.java
                        )
                    )
                }
                liveData.value = list
            } else {
                liveData.value = ArrayList()
                // The toast comes after the empty list is published. A missing "error" key makes
                // the catch publish another empty list.
                Utils.showToast(activity, responseObject.getString("error"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            liveData.value = ArrayList()
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Utils.HideProgress()
        // Unlike the error-flag branch, no toast is shown here.
        liveData.value = ArrayList()
    }
}
