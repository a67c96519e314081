package app.viewaction

/**
 * Sealed, so a when over these three states needs no else.
 */
sealed class ViewState {
    object Loading : ViewState()
    object Content : ViewState()
    object Error : ViewState()
}
