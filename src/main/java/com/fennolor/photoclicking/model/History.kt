package com.fennolor.photoclicking.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A generated image of the user; shareText is filled by GetHistoryCallback, not by Gson.
 */
class History : Serializable {
    @SerializedName("image")
    @Expose
    var image: String? = null

    var shareText: String? = null
}
