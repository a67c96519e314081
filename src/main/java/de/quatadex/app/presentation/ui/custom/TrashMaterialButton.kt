/*
 * Draws a button that shows its label centered when the text fits between the padding read at
 * creation, and otherwise only a centered delete icon. The init block resolves the icon, records
 * the start and end padding, then zeroes the real padding, so onDraw decides fit against the
 * remembered padding while centering over the full view.
 */
package de.quatadex.app.presentation.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.google.android.material.button.MaterialButton

import de.quatadex.app.R

class TrashMaterialButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs, 0) {

    /**
     * Taken from the MaterialButton icon attribute, falling back to the white delete drawable;
     * stays null when no attributes are passed.
     */
    private var icon: Drawable? = null
    val r = Rect()
    var padStart = 0
    var padEnd = 0

    init {
        attrs?.let {
            val a = context.obtainStyledAttributes(attrs, de.quatadex.app.R.styleable.MaterialButton, 0, 0)
            icon = a.getDrawable(de.quatadex.app.R.styleable.MaterialButton_icon) ?: ContextCompat.getDrawable(context, R.drawable.ic_delete_white)
            a.recycle()
        }

        // set icon as default
        icon.let {
            setIcon(icon)
        }

        iconPadding = 0 // no padding between drawable and text
        // Saved before setPadding zeroes them below, so onDraw can still test text fit against the
        // padding set in the layout.
        padStart = paddingStart
        padEnd = paddingEnd

        paint.letterSpacing = 0f
        setPadding(0,0,0,0) //it remove padding between text and both side
    }

    /**
     * super.onDraw is not called, so TextView's own text and icon drawing is replaced by this
     * method; View.draw still paints the background first.
     */
    override fun onDraw(canvas: Canvas?) {
        if (canvas != null) {
            paint.getTextBounds(
                text.toString(),
                0,
                text.toString().length,
                r
            )
            // Example: width 200, padStart 16, padEnd 16, text 120 wide gives 168 > 120, so text
            // is drawn at x = 100 - 60 = 40.
            if (width - padStart - padEnd > r.width()) {
                canvas.drawText(
                    text.toString(),
                    (width / 2f - r.width() / 2),
                    (height / 2f + r.height() / 2),
                    paint
                )
            } else {
                // Text does not fit: draw only the trash icon, centered, sized like the button's own icon
                var drawableWidth = 0
                var drawableHeight = 0
                // Uses the button's own icon bounds to size the stored icon; a 24x24 icon gives
                // half-sizes 12 and bounds from width/2-12 to width/2+12.
                getIcon()?.bounds?.let { bounds ->
                    drawableWidth = (bounds.right - bounds.left) / 2
                    drawableHeight = (bounds.bottom - bounds.top) / 2
                }

                icon?.setBounds(
                    width / 2 - drawableWidth,
                    height / 2 - drawableHeight,
                    width / 2 + drawableWidth,
                    height / 2 + drawableHeight
                )
                icon?.draw(canvas)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val w = measuredWidth
        val h = measuredHeight
        println("onMeasure   w = $w/$widthSize  h = $h/$heightSize  padStart = $padStart  padEnd = $padEnd ")
        // Keeps the size chosen by super.onMeasure unchanged.
        setMeasuredDimension(w, h)
    }

}
