/*
 * Parses a "response" array of conditions with Gson and publishes the caller's own list through
 * LiveData. Success, an error flag, a parse failure and a network failure all publish that same
 * list instance. When nothing new arrives, the observer sees whatever the list already held.
 */
package com.example.pumpapp.view_model

import android.app.Activity
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.fennolor.photoclicking.model.Condition
import com.fennolor.photoclicking.utils.Utils
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetConditionsCallback(
    private val mainList: ArrayList<Condition>,
    private val liveData: MutableLiveData<ArrayList<Condition>>,
    private val activity: Activity
) : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Utils.HideProgress()
        // The raw body is logged before parsing. A null body logs as the text "null".
        Log.d("=====------","Get Condition : "+response.body().toString())
        try {
            val jsonObject = JSONObject(response.body().toString())
            if (jsonObject.getInt("success") == 1) {
                for (i in 0 until jsonObject.getJSONArray("response").length()) {
                    // Items are appended without clearing the list first. Two successful replies
                    // of 3 items each on the same list therefore publish 6. Only JSONException is
                    // caught, so a Gson parse error propagates out of onResponse.
                    mainList.add(
                        Gson().fromJson(
                            jsonObject.getJSONArray("response").getJSONObject(i).toString(),
                            Condition::class.java
                        )
                    )
                }
                liveData.value = mainList
            } else {
                liveData.value = mainList
                Utils.showToast(activity, jsonObject.getString("error"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            liveData.value = mainList
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Utils.HideProgress()
        liveData.value = mainList
    }
}
