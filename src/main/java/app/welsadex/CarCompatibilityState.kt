/*
 * The three UI states of the car compatibility page.
 */
package app.welsadex

sealed class CarCompatibilityState {

    object Loading : CarCompatibilityState()
    object Content : CarCompatibilityState()
    object Error : CarCompatibilityState()

}
