package app.binding.layouts;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the title and button of one layout; both references are fixed at construction.
 */
public final class TitleButtonBinding {
    public final TextView title;

    public final MaterialButton button;

    public TitleButtonBinding(final ConstraintLayout rootView, final TextView title,
                              final MaterialButton button) {

        this.title = title;
        this.button = button;
    }

}
