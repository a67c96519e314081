package de.quatadex.app.presentation.base

/**
 * Runs the click actions of one screen, dropping one that comes within 500 ms after the last, so a
 * double tap opens a screen once.
 */
class FragmentClickHandler {
    private var lastActionTime = 0L

    fun handle(action: () -> Unit) {
        val now = System.currentTimeMillis()
        if (now - lastActionTime < 500) return
        lastActionTime = now
        action()
    }
}
