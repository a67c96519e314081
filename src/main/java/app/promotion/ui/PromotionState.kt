/*
 * Four singleton states that choose how the promotion banner row is shown.
 */
package app.promotion.ui

sealed class PromotionState{
    object ActivatedState: PromotionState()
    object InactiveState: PromotionState()
    object HiddenState: PromotionState()
    object GoneState: PromotionState()
}
