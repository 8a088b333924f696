package com.fennolor.photoclicking.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A style tab of a category; its sections are subStyle.
 */
class Style : Serializable {
    @SerializedName("name")
    @Expose
    var name: String? = null

    /**
     * Empty when the key is missing, but an explicit JSON null stores null despite the non-null
     * type.
     */
    @SerializedName("sub_style")
    @Expose
    var subStyle: ArrayList<SubStyle> = ArrayList()
}
