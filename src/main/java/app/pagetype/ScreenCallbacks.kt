/*
 * Lets a screen be told when it is shown and when it is hidden.
 */
package app.pagetype

interface ScreenCallbacks {
    fun onShow()
    fun onHide()
}
