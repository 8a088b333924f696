/*
 * Holds one statement row that Gson fills from JSON, mapping snake_case keys such as num_users to
 * camelCase fields. Every field is nullable, so an absent key leaves null, not zero.
 */
package com.fennolor.photoclicking.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Statement {
    @SerializedName("date")
    @Expose
    var date: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("num_users")
    @Expose
    var numUsers: Int? = null

    @SerializedName("install_earning")
    @Expose
    var installEarning: Int? = null

    @SerializedName("total_debit")
    @Expose
    var totalDebit: Int? = null

    @SerializedName("credit_earning")
    @Expose
    var creditEarning: Int? = null
}
