package buttonstate

import com.google.android.material.button.MaterialButton

object ButtonStateBinder {

    /** A loading button is disabled (and shows its loading text, if any); an enabled one shows its label. */
    @JvmStatic
    fun bind(button: MaterialButton, state: ButtonState) {
        when (state) {
            is ButtonState.Loading -> {
                button.isEnabled = false
                state.text?.let { button.text = it }
            }
            is ButtonState.Enabled -> {
                button.isEnabled = true
                button.text = state.text
            }
        }
    }
}
