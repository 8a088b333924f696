/*
 * Builds a UserModel from a users reply that holds two arrays, "purchase_user" and "free_user".
 * Gson parses each array element by element into User objects. The model is posted only when both
 * arrays parse. An error reply, a parse error or a network failure posts null, and a server error
 * also toasts the "error" text.
 */
package com.example.pumpapp.view_model

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.fennolor.photoclicking.model.User
import com.fennolor.photoclicking.model.UserModel
import com.fennolor.photoclicking.utils.Utils
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetUsersCallback : Callback<JsonObject> {
    private var liveData: MutableLiveData<UserModel>
    private var activity: Activity

    constructor(liveData: MutableLiveData<UserModel>, activity: Activity) {
        this.liveData = liveData
        this.activity = activity
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Utils.HideProgress()
        try {
            val responseJson = JSONObject(response.body().toString())
            if (responseJson.getInt("success") == 1) {
                val jsonObject = responseJson.getJSONObject("response")

                // Both arrays are required. If either key is missing, getJSONArray throws and the
                // only value posted is the catch's null.
                val purchase_user = jsonObject.getJSONArray("purchase_user")
                val purchase_user_list = ArrayList<User>()
                for (i in 0 until purchase_user.length()) {
                    val jsonObj = purchase_user.getJSONObject(i)
                    purchase_user_list.add(Gson().fromJson<User>(jsonObj.toString(), User::class.java))
                }

                val free_user = jsonObject.getJSONArray("free_user")
                val free_user_list = ArrayList<User>()
                for (i in 0 until free_user.length()) {
                    val jsonObj = free_user.getJSONObject(i)
                    free_user_list.add(Gson().fromJson<User>(jsonObj.toString(), User::class.java))
                }
                // For example, two purchased entries and an empty free array post a model with two
                // purchase users and an empty free list, not null.
                var users = UserModel()
                users.free_user = free_user_list
                users.purchase_user = purchase_user_list
                liveData.value = users
            } else {
                liveData.value = null
                Utils.showToast(activity, responseJson.getString("error"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            liveData.value = null
        }
    }

    /**
     * Null here matches the error branch, so observers cannot tell a network failure from a server
     * error.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Utils.HideProgress()
        liveData.value = null
    }
}
