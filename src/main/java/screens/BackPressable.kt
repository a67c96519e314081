package screens

/** A screen that handles back itself; true means the press was consumed. */
interface BackPressable {
    fun onBackPressed(): Boolean
}
