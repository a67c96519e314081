package databinding

import android.widget.TextView
import com.google.android.material.button.MaterialButton

/**
 * Views of customview_app_error that AppErrorView works with: the retry button and the message.
 */
class CustomviewAppErrorBinding(val button: MaterialButton, val text: TextView) {
    /** The retry button under its layout id's name (app_error_button), as the screens read it. */
    @JvmField val appErrorButton: MaterialButton = button
}
