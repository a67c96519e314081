package app.presentation.extensions

import android.os.SystemClock
import android.view.View

/**
 * A debounced click listener that guards against rapid consecutive clicks using elapsedRealtime.
 */
class DebouncedClickListener(
    private val intervalMills: Long,
    private val onClickAction: () -> Unit
) : View.OnClickListener {
    private var lastClickTime: Long = 0
    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < intervalMills) {
            return
        }
        onClickAction()
        // Stamped after onClickAction returns, so a slow action lengthens the window in which
        // clicks are ignored.
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
