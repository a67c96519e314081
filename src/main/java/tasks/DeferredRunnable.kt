package tasks

import de.quatadex.app.MainActivity

/**
 * A UI update that NavigationObserver (kind 0) posts to run a moment later. Kind 2: the main
 * screen shows or hides its garage backdrop for the Boolean value.
 */
class DeferredRunnable(private val value: Any?, private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 2) {
            (target as MainActivity).setChecked2(value == true)
        }
    }
}
