/*
 * Three fixed add-to-cart states, each of which sets exactly one of the added, in-progress and
 * unavailable flags.
 */
package garlelio

abstract class AddToCartState(
    val isAddedToCart: Boolean,
    val isInProgress: Boolean,
    val isUnavailable: Boolean
) {

    class UnavailableState : AddToCartState(false, false, true)

    class InProgressState : AddToCartState(false, true, false)

    class AddedState : AddToCartState(true, false, false)
}
