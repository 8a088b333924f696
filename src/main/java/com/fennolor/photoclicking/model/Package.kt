package com.fennolor.photoclicking.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A credit pack or a membership plan that can be bought.
 */
class Package : Serializable {
    @SerializedName("name")
    @Expose
    var name: String? = null

    /**
     * Both amounts are text; parse them before any arithmetic, and expect null when a key is
     * absent.
     */
    @SerializedName("amount")
    @Expose
    var amount: String? = null

    @SerializedName("credit")
    @Expose
    var credit: String? = null
}
