package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View references of a list row's error/loading view (customview_adapter_item_error): the
 * progress container and the reload button.
 */
public final class CustomviewAdapterItemErrorBinding {
    public final ConstraintLayout itemProgressBarContainer;
    public final TextView itemReloadButton;

    public CustomviewAdapterItemErrorBinding(ConstraintLayout itemProgressBarContainer, TextView itemReloadButton) {
        this.itemProgressBarContainer = itemProgressBarContainer;
        this.itemReloadButton = itemReloadButton;
    }
}
