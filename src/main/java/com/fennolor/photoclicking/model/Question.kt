package com.fennolor.photoclicking.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A question of the shoot, with its answers.
 */
class Question : Serializable {
    @SerializedName("name")
    @Expose
    var name: String? = null

    /**
     * Null when the key is missing; single entries may also be null.
     */
    @SerializedName("answers")
    @Expose
    var answers: ArrayList<Answer?>? = null
}
