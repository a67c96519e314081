package callbacks

/** [onCancel] switches the main screen to the wishlist tab. */
interface TouchListener {
    fun onCancel()
}
