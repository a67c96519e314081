package app.binding.layouts;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the root, body text and button of the forced-update screen; the references are fixed at
 * construction.
 */
public final class TitleButtonBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView forcedUpdateBody;

    public final MaterialButton forcedUpdateButton;

    public TitleButtonBinding(final ConstraintLayout rootView, final TextView forcedUpdateBody,
                              final MaterialButton forcedUpdateButton) {
        this.root = rootView;
        this.forcedUpdateBody = forcedUpdateBody;
        this.forcedUpdateButton = forcedUpdateButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

}
