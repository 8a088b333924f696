/*
 * Pairs an image string with text; both start empty, never null.
 */
package com.fennolor.photoclicking.model

import java.io.Serializable

class ShareModel : Serializable {
    var image: String = ""
    var text: String = ""
}
