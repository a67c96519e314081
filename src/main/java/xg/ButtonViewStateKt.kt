/*
 * Applies a ButtonViewState to a Button. The idle state enables the button and sets its text,
 * while the progress and drawable states disable it. Any exception thrown during the update goes
 * to AppUtils.failure and is not rethrown.
 */
package xg

import app.view.AppUtils
import android.widget.Button
import app.util.setSpannableText
import app.util.showDrawable
import app.util.showProgress

fun Button.applyButtonState(state: ButtonViewState) {
    try {
        when (state) {
            is ButtonViewState.ShowIdleText -> {
                this.isEnabled = true
                this.setSpannableText(state.stringRes)
            }
            is ButtonViewState.ShowProgress -> {
                this.isEnabled = false
                this.showProgress {
                    val value = state.stringRes
                    progressColor = state.progressColor
                }
            }
            is ButtonViewState.ShowDrawable -> {
                // If this returns null for the drawable resource, the button is left exactly as it
                // was and is neither disabled nor cleared.
                val drawable = f0.a_2.b_2.b(this.context, state.drawable)
                if (drawable != null) {
                    this.isEnabled = false
                    // clearDrawable stops any animatable drawable already recorded for this button
                    // and detaches its callback before the new one is shown.
                    clearDrawable(this)
                    // drawableSize is a dimension resource, so the drawable gets square bounds of
                    // that many pixels.
                    val size = this.context.resources.getDimensionPixelSize(state.drawableSize)
                    drawable.setBounds(0, 0, size, size)
                    clearDrawable(this)

                    this.showDrawable(drawable) {
                        val value = state.stringRes
                    }
                }
            }
        }
    } catch (t: Throwable) {
        AppUtils.failure(t)
    }
}
