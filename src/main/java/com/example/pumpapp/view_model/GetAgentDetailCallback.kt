/*
 * Turns an agent-detail reply into an Agent on the LiveData, or null when anything goes wrong.
 * Gson builds the Agent from "response.detail", and the two totals beside it are copied on
 * afterwards. A server error also toasts the "error" text.
 */
package com.example.pumpapp.view_model

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.fennolor.photoclicking.model.Agent
import com.fennolor.photoclicking.utils.Utils
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetAgentDetailCallback : Callback<JsonObject> {
    private var liveData: MutableLiveData<Agent>
    private var activity: Activity

    constructor(liveData: MutableLiveData<Agent>, activity: Activity) {
        this.liveData = liveData
        this.activity = activity
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Utils.HideProgress()
        try {
            val responseJson = JSONObject(response.body().toString())
            if (responseJson.getInt("success") == 1) {
                val jsonObject = responseJson.getJSONObject("response")
                // A successful reply without "detail" posts null with no toast, the same value
                // observers see for a failure.
                if (jsonObject.has("detail")) {
                    // A new Gson instance parses each reply. Gson fills fields by matching JSON
                    // names to Agent's field names.
                    val agent = Gson().fromJson<Agent>(
                        jsonObject.getJSONObject("detail").toString(),
                        Agent::class.java
                    )
                    // These totals sit beside "detail", not inside it, so they are copied onto the
                    // parsed Agent; either key missing throws and the catch posts null.
                    agent.total_earning = jsonObject.getString("total_earning")
                    agent.total_user = jsonObject.getString("total_user")
                    liveData.value = agent
                } else liveData.value = null
            } else {
                liveData.value = null
                // Null is posted before the toast, so a missing "error" key only drops the
                // message.
                Utils.showToast(activity, responseJson.getString("error"))
            }
        } catch (e: JSONException) {
            // A parse error posts null, as a failure does.
            e.printStackTrace()
            liveData.value = null
        }
    }

    /**
     * A network failure posts null and shows nothing.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Utils.HideProgress()
        liveData.value = null
    }
}
