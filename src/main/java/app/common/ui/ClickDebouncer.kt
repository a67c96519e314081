package app.common.ui

class ClickDebouncer {

    /**
     * Starting at construction time means calls within 500 ms of creation are also ignored.
     */
    private var lastClickTime = System.currentTimeMillis()


    fun runDebounced(action: () -> Unit) {
        val now = System.currentTimeMillis()
        // Ignore calls within 500 ms after the last action finished
        if (now - lastClickTime < 500) {
            return
        }
        action()
        // Taken after action returns, so a slow action extends the ignored window.
        lastClickTime = System.currentTimeMillis()
    }
}
