package navigation

/**
 * Implemented by the activity that holds the bottom navigation: opens the home tab (the order
 * list's "shop now" button uses it).
 */
interface HomeNavigator {
    fun navigateHome(loading: Boolean)
}
