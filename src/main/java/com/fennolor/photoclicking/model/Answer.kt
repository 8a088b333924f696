package com.fennolor.photoclicking.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One choice of a Question; for the resolution question the id is the aspect ratio.
 */
class Answer : Serializable {
    /**
     * Gson reads a JSON number into this String as well, so numeric ids arrive as text.
     */
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null
}
