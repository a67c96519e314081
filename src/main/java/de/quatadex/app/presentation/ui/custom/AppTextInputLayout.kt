/*
 * Switches a text input layout between a normal look and a red error look. showError sets the
 * message and paints the stroke, hint and error stroke red. applyNormalStyle clears the error and,
 * only while the field has focus, restores the french grey stroke and hint.
 */
package de.quatadex.app.presentation.ui.custom

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import de.quatadex.app.R

class AppTextInputLayout(
    context: Context,
    attrs: AttributeSet?,
) : TextInputLayout(context, attrs, DEFAULT_ERROR_ICON) {

    init {
        // Drawable resource 0 leaves the layout without an error icon, so errors show only as text
        // and colors.
        setErrorIconDrawable(DEFAULT_ERROR_ICON)
    }

    fun applyNormalStyle(hasFocus: Boolean) {
        error = null
        isErrorEnabled = false

        // Without focus, stroke and hint colors from an earlier call are kept as they are.
        if (hasFocus) {
            setBoxStrokeColor(ContextCompat.getColor(context, R.color.french_grey))
            setHintTextColor(
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_first),
                        intArrayOf(-android.R.attr.state_last)
                    ),
                    intArrayOf(
                        ContextCompat.getColor(context, R.color.french_grey),
                        ContextCompat.getColor(context, R.color.french_grey)
                    )
                )
            )
        }
    }

    fun showError(errorText: String) {
        error = errorText
        isErrorEnabled = true
        // The same red is given to the focused and unfocused hint states, so the hint stays red
        // whether or not the field has focus.
        setBoxStrokeColor(ContextCompat.getColor(context, R.color.semantic_red))
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_focused),
            ),
            intArrayOf(
                ContextCompat.getColor(context, R.color.semantic_red),
                ContextCompat.getColor(context, R.color.semantic_red)
            )
        )
        setHintTextColor(colorStateList)
        setBoxBackgroundMode(BOX_BACKGROUND_OUTLINE)
        setBoxStrokeErrorColor(colorStateList)
    }

    companion object {
        const val DEFAULT_ERROR_ICON: Int = 0
    }
}
