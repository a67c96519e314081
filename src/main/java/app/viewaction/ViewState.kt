package app.viewaction

/**
 * Sealed, so a when over these states needs no else.
 */
sealed class ViewState {
    object Loading : ViewState()
    object Content : ViewState()
    object Error : ViewState()

    // Loading states of the cart screen.
    object LOADING_FIRST : ViewState()
    object LOADING_FINISHED : ViewState()
    object NO_CONNECTION : ViewState()
    object ViewStateSecond : ViewState()
    object ViewStateThird : ViewState()
    object Idle : ViewState()
}
