package com.fennolor.photoclicking.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A reference image the user uploaded for personalised shoots.
 */
class RefImage : Serializable {
    /**
     * All three stay null when their keys are absent from the JSON.
     */
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("image")
    @Expose
    var image: String? = null

    @SerializedName("thumb")
    @Expose
    var thumb: String? = null
}
