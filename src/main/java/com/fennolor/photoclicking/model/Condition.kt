package com.fennolor.photoclicking.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A condition the personalised shoot can apply: name is its key, name_text the text sent for it.
 */
class Condition : Serializable {
    @SerializedName("name")
    @Expose
    var name: String? = null

    /**
     * Read from the JSON key name_text; renaming the property leaves that key unchanged.
     */
    @SerializedName("name_text")
    @Expose
    var nameText: String? = null
}
