/*
 * Holds one category that Gson fills from the JSON keys id, name, thumb and image. Image is typed
 * Any, so it keeps whatever JSON shape arrives.
 */
package com.fennolor.photoclicking.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Category : Serializable {
    @SerializedName("id")
    @Expose
    var id: String? = null



    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("thumb")
    @Expose
    var thumb: String? = null

    @SerializedName("image")
    @Expose
    var image: Any? = null
}
