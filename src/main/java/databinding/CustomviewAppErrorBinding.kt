package databinding

import android.widget.TextView
import com.google.android.material.button.MaterialButton

/**
 * Views of customview_app_error that AppErrorView works with: the retry button and the message.
 */
class CustomviewAppErrorBinding(val button: MaterialButton, val text: TextView)
