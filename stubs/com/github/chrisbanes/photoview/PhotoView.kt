// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served): an ImageView with pinch zoom, pan and double-tap reset.
package com.github.chrisbanes.photoview

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

open class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    private val zoomMatrix = Matrix()
    private var currentScale = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val target = (currentScale * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
            val factor = target / currentScale
            currentScale = target
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            applyZoom()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Always returns to scale 1; PhotoView's double tap instead steps from minimum to medium
        // to maximum scale and back, zooming around the tapped point.
        override fun onDoubleTap(e: MotionEvent): Boolean {
            currentScale = 1f
            zoomMatrix.reset()
            applyZoom()
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = performClick()

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (currentScale <= 1f) return false
            // Pans without any bounds check, so the image can be dragged off screen; PhotoView
            // keeps the zoomed image within the view's edges.
            zoomMatrix.postTranslate(-distanceX, -distanceY)
            applyZoom()
            return true
        }
    })

    private fun applyZoom() {
        if (currentScale <= 1f) {
            scaleType = ScaleType.FIT_CENTER
            return
        }
        val base = Matrix()
        val d = drawable ?: return
        val fit = minOf(width.toFloat() / d.intrinsicWidth, height.toFloat() / d.intrinsicHeight)
        base.postScale(fit, fit)
        base.postTranslate((width - d.intrinsicWidth * fit) / 2f, (height - d.intrinsicHeight * fit) / 2f)
        base.postConcat(zoomMatrix)
        scaleType = ScaleType.MATRIX
        imageMatrix = base
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        if (currentScale > 1f) parent?.requestDisallowInterceptTouchEvent(true)
        return true
    }

    companion object {
        private const val MIN_SCALE = 1f
        private const val MAX_SCALE = 3f
    }
}
