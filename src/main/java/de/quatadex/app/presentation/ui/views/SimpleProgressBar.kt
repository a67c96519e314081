package de.quatadex.app.presentation.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import de.quatadex.app.R

/**
 * Flat horizontal progress bar: a rounded track filled from the start up to the progress (0 to 1),
 * as the free-shipping progress of the checkout sheet.
 */
class SimpleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.simple_progress_track)
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.simple_progress_fill)
    }
    private val rect = RectF()

    /** Share of the bar that is filled; values outside 0 to 1 are drawn as empty or full. */
    private var progress: Float = 0f

    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        val filled = width * progress.coerceIn(0f, 1f)
        if (filled > 0f) {
            rect.set(0f, 0f, filled, height.toFloat())
            canvas.drawRoundRect(rect, radius, radius, fillPaint)
        }
    }
}
