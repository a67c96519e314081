package buttonstate

/** What a button with a progress state shows: a spinner while work runs, or its label when it can be pressed. */
sealed class ButtonState {
    class Loading @JvmOverloads constructor(val text: String? = null) : ButtonState()
    class Enabled(val text: String) : ButtonState()
}
