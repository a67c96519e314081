package databinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Views of customview_adapter_item_error that ItemErrorView works with: the loading overlay and
 * the reload button.
 */
class CustomviewAdapterItemErrorBinding(
    val itemProgressBarContainer: ConstraintLayout,
    val itemReloadButton: TextView
)
