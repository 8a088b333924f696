package com.fennolor.photoclicking.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A social post size: the box the image is fitted into.
 */
class Social : Serializable {
    @SerializedName("name")
    @Expose
    var name: String? = null

    /**
     * Width and height arrive as text; parse both before fitting, allowing for null or non-numeric
     * values.
     */
    @SerializedName("box_width")
    @Expose
    var boxWidth: String? = null

    @SerializedName("box_height")
    @Expose
    var boxHeight: String? = null

    @SerializedName("image")
    @Expose
    var image: String? = null
}
