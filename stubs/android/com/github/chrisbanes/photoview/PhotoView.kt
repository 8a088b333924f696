/*
 * Small replacement for PhotoView (com.github.chrisbanes:PhotoView, not on Maven Central): the
 * gallery only sets images on it, so it is a plain ImageView here, without pinch zoom.
 */
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatImageView(context, attrs, defStyle)
