/*
 * Parses a Retrofit JSON reply to an order request and publishes the order id as a String through
 * the given LiveData. On success it publishes "response.order_id". An error flag, a parse failure
 * or a network failure each publish an empty string, so "" is the only failure value observers
 * receive.
 */
package com.example.pumpapp.view_model

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.fennolor.photoclicking.utils.Utils
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GenerateOrderCallback(
    private val liveData: MutableLiveData<String>,
    private val activity: Activity
) : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Utils.HideProgress()
        try {
            val responseObject: JSONObject = JSONObject(response.body().toString())
            // Any "success" value other than 1 goes to the else branch. There, a missing "error"
            // key throws, and the catch publishes "" a second time.
            if (responseObject.getInt("success") == 1) {
                val orderId = responseObject.getJSONObject("response").getString("order_id")
                liveData.value = orderId
            } else {
                liveData.value = ""
                Utils.showToast(activity, responseObject.getString("error"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            liveData.value = ""
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Utils.HideProgress()
        liveData.value = ""
    }
}
