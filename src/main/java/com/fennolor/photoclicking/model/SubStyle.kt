package com.fennolor.photoclicking.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A section of a style; parentStyle holds the pickable styles, each with id and thumb.
 */
class SubStyle : Serializable {
    @SerializedName("style_id")
    @Expose
    var styleId: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    /**
     * Empty when the key is absent; an explicit JSON null still leaves null here despite the
     * declared non-null type.
     */
    @SerializedName("parent_style")
    @Expose
    var parentStyle: ArrayList<Category> = ArrayList()
}
