/*
 * Models the three things a button can show: an animated drawable with a size, a progress
 * indicator with an optional color, or idle text. Each state carries optional text.
 */
package xg

import android.graphics.Color
import de.quatadex.app.R

sealed class ButtonViewState {
    data class ShowDrawable(
        val drawable: Int = R.drawable.ic_check_mark_animated,
        val drawableSize: Int = R.dimen.spacing_21,
        val stringRes: String? = null
    ) : ButtonViewState()

    data class ShowProgress(val progressColor: Int? = Color.WHITE, val stringRes: String? = null) :
        ButtonViewState()

    data class ShowIdleText(val stringRes: String? = null) : ButtonViewState()
}
