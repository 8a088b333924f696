/*
 * Handles a login reply by posting true or false to the LiveData. On success it also stores the
 * account's API key, credit, name, email and company name in shared preferences. Success means the
 * success field reads as 1, and getInt also accepts the string "1". Any other value posts false
 * and shows the server's error in a Toast, while malformed JSON or a network failure posts false
 * with no message.
 */
package com.example.pumpapp.view_model

import android.app.Activity
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.fennolor.photoclicking.utils.SharedPreferenceUtils
import com.fennolor.photoclicking.utils.Utils
import com.google.gson.JsonObject

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginCallback(
    private val activity: Activity,
    private val liveData: MutableLiveData<Boolean>
) : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Utils.HideProgress()

        Log.d("=====------", "Login : response received")

        try {
            // A null body becomes the text "null", which JSONObject rejects with an exception that
            // the catch turns into false.
            val jsonObject = JSONObject(response.body().toString())
            val success = jsonObject.getInt("success")

            if (success == 1) {
                // Every field is read before the first save, so one missing key throws and nothing
                // from this reply is written.
                val responseObj = jsonObject.getJSONObject("response")
                val apiKey = responseObj.getString("apikey")
                val credit = responseObj.getString("credit")
                val name = responseObj.getString("name")
                val email = responseObj.getString("email")
                val companyName = responseObj.getString("company_name")

                SharedPreferenceUtils.saveString(activity, SharedPreferenceUtils.APIKEY, apiKey)
                SharedPreferenceUtils.saveString(activity, SharedPreferenceUtils.CREDIT, credit)
                SharedPreferenceUtils.saveString(activity, SharedPreferenceUtils.NAME, name)
                SharedPreferenceUtils.saveString(activity, SharedPreferenceUtils.EMAIL, email)
                SharedPreferenceUtils.saveString(activity, SharedPreferenceUtils.COMPANY_NAME, companyName)
                liveData.value = true
            }
            else {
                // False is posted before the error is read, so a reply lacking an error key still
                // leaves false set, and the catch then posts false again.
                liveData.value = false
                val error = jsonObject.getString("error")
                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            liveData.value = false
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Utils.HideProgress()
        liveData.value = false
    }
}
