package com.fennolor.photoclicking.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A customer referred by the agent; total_credit is empty for users who never paid.
 */
class User : Serializable {
    @SerializedName("username")
    @Expose
    var username: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("phone")
    @Expose
    var phone: String? = null

    /**
     * Both credit values are text; an empty string must be handled before parsing either as a
     * number.
     */
    @SerializedName("credit")
    @Expose
    var credit: String? = null

    @SerializedName("total_credit")
    @Expose
    var totalCredit: String? = null
}
