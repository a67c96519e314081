/*
 * Draws an image span centered vertically on the text line, with optional horizontal padding.
 * getSize widens the span by both paddings and, when given font metrics, grows them so the line
 * fits whichever is taller, the font or the drawable. draw then places the drawable on the middle
 * of the text. The drawable's alpha can follow the paint.
 */
package xg

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenteredImageSpan(
    drawable: Drawable,
    private val tintWithAlpha: Boolean
) : ImageSpan(drawable) {

    var leftPadding = 0
    var rightPadding = 0

    @Suppress("LongParameterList")
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = getDrawable()
        // save and restore keep this translation from shifting whatever is drawn after the span.
        canvas.save()
        val fm = paint.fontMetricsInt

        // The drawable's center is put at the text's vertical middle. For example, with y=100,
        // ascent=-40, descent=10 and a drawable 20 high, this gives 100+10-25-10=75, so the
        // drawable covers 75 to 95 and is centered on 85.
        val originY = y + fm.descent - (fm.descent - fm.ascent) / 2 -
            (drawable.getBounds().height() / 2)

        // Only leftPadding shifts the image. rightPadding just adds width in getSize.
        if (leftPadding != 0) {
            canvas.translate(x + leftPadding, originY.toFloat())
        } else {
            canvas.translate(x, originY.toFloat())
        }
        // Taking the alpha from the paint color lets the image fade along with the text.
        if (tintWithAlpha) {
            drawable.setAlpha(Color.alpha(paint.color))
        }
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val bounds = drawable.bounds

        if (fm != null) {
            val fmPaint = paint.fontMetricsInt
            val fontHeight = fmPaint.bottom - fmPaint.top
            // For example, with top=-50, bottom=10 and a drawable 80 high: fontHeight is 60,
            // maxHeight is 80 and centerY is -20, so ascent becomes -60 and descent becomes 20.
            val maxHeight = maxOf(fontHeight, bounds.bottom - bounds.top)
            val centerY = fmPaint.top + fontHeight / 2

            val expectedAscent = -(maxHeight / 2)
            val expectedDescent = maxHeight / 2
            fm.ascent = centerY + expectedAscent
            fm.descent = centerY + expectedDescent
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }

        return bounds.width() + leftPadding + rightPadding
    }
}
