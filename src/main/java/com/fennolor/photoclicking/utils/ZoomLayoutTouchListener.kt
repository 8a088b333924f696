package com.fennolor.photoclicking.utils

import android.view.MotionEvent
import android.view.View

import kotlin.math.sqrt

/**
 * Enables zoom and drag for any View.
 * Pinch with 2 fingers to zoom, drag with 1 finger to move.
 */
class ZoomLayoutTouchListener : View.OnTouchListener {

    companion object {
        private const val NONE = 0
        private const val DRAG = 1
        private const val ZOOM = 2
    }

    private var mode = NONE
    private var startX = 0f
    private var startY = 0f
    /**
     * scale keeps the current zoom; lastScale is its value when the pinch began, so each pinch
     * scales relative to where it started.
     */
    private var scale = 1f
    private var lastScale = 1f
    private var oldDist = 1f

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stores the finger's offset from the current translation, so dragging continues
                // from where the view already sits instead of jumping.
                startX = event.rawX - view.translationX
                startY = event.rawY - view.translationY
                mode = DRAG
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                oldDist = spacing(view, event)
                // Spacing of 10 px or less is ignored so near-touching fingers do not divide by a
                // tiny oldDist.
                if (oldDist > 10f) {
                    lastScale = scale
                    mode = ZOOM
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (mode == DRAG) {
                    view.translationX = event.rawX - startX
                    view.translationY = event.rawY - startY
                } else if (mode == ZOOM) {
                    val newDist = spacing(view, event)
                    if (newDist > 10f) {
                        // Ratio of finger spacings times the starting scale, held between 0.5 and
                        // 5. Example: lastScale 1, fingers 100 to 250 px apart gives 2.5.
                        scale = (lastScale * (newDist / oldDist)).coerceIn(0.5f, 5.0f)
                        view.scaleX = scale
                        view.scaleY = scale
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                // Lifting any finger ends the gesture, so dragging does not resume with the
                // remaining finger until a new touch starts.
                mode = NONE
            }
        }
        // Always consumes the event so later MOVE and UP events keep coming to this listener.
        return true
    }

    /**
     * Distance between the first two pointers on screen; call only while at least two are down.
     * The event's coordinates are the view's own, which shrink as it scales up, so they are scaled
     * back.
     */
    private fun spacing(view: View, event: MotionEvent): Float {
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        return sqrt((x * x + y * y).toDouble()).toFloat() * view.scaleX
    }
}
