/*
 * Fills a list of Statement objects from a record reply and posts it. Every failure posts an empty
 * list rather than null. As a side effect, it writes the reply's available balance to the static
 * ApiViewModel.available_balance.
 */
package com.example.pumpapp.view_model

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.fennolor.photoclicking.model.Statement
import com.fennolor.photoclicking.utils.Utils
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetAgentRecordCallback : Callback<JsonObject> {
    private var liveData: MutableLiveData<ArrayList<Statement>>
    private var activity: Activity

    constructor(liveData: MutableLiveData<ArrayList<Statement>>, activity: Activity) {
        this.liveData = liveData
        this.activity = activity
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Utils.HideProgress()
        // Reset first, so a reply without a balance, an error reply or a parse failure leaves "0"
        // instead of the previous value. onFailure does not reset it.
        ApiViewModel.available_balance = "0"
        try {
            val list = ArrayList<Statement>()
            val responseJson = JSONObject(response.body().toString())
            if (responseJson.getInt("success") == 1) {
                val jsonObject = responseJson.getJSONObject("response")
                if (jsonObject.has("available_balance")) {
                    ApiViewModel.available_balance = jsonObject.getString("available_balance")
                }

                // Gson turns each element of "data" into a Statement, in array order, so a
                // three-element array posts a three-item list. A missing "data" posts the empty
                // list.
                if (jsonObject.has("data")) {
                    val jsonArray = jsonObject.getJSONArray("data")
                    for (i in 0 until jsonArray.length()) {
                        val jsonObj = jsonArray.getJSONObject(i)
                        list.add(
                            Gson().fromJson<Statement>(
                                jsonObj.toString(),
                                Statement::class.java
                            )
                        )
                    }
                    liveData.value = list
                } else liveData.value = list
            } else {
                liveData.value = list
                Utils.showToast(activity, responseJson.getString("error"))
            }
        } catch (e: JSONException) {
            // A bad element partway through discards the items parsed so far, though a balance
            // read earlier stays set.
            e.printStackTrace()
            liveData.value = ArrayList()
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Utils.HideProgress()
        liveData.value = ArrayList()
    }
}
