/*
 * Holds one agent record as Gson reads it from JSON: each property takes the key named in its
 * @SerializedName, and @Expose keeps it when Gson skips unexposed fields. Every property is a
 * nullable String starting at null, so a key missing from the reply stays null.
 */
package com.fennolor.photoclicking.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Agent registration of the signed-in user; the totals may arrive as text, "null" included.
 */
class Agent : Serializable {
    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("phone")
    @Expose
    var phone: String? = null

    @SerializedName("city")
    @Expose
    var city: String? = null

    @SerializedName("code")
    @Expose
    var code: String? = null

    @SerializedName("my_code")
    @Expose
    var my_code: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("total_user")
    @Expose
    var total_user: String? = null

    @SerializedName("total_earning")
    @Expose
    var total_earning: String? = null

    @SerializedName("addharcard_thumb")
    @Expose
    var addharcardThumb: String? = null

    @SerializedName("selfie_thumb")
    @Expose
    var selfieThumb: String? = null
}
