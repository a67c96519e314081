/*
 * Holds final public references to a constraint-layout root, a message text view and three
 * buttons. The constructor sets all of them together and they cannot be reassigned afterwards.
 * Each argument is stored as given, with no null check.
 */
package app.databinding2;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class EmptyStateBinding {

    public final ConstraintLayout rootView;

    public final TextView messageText;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final Button tertiaryButton;

    public EmptyStateBinding(
        ConstraintLayout rootView,
        TextView messageText,
        Button primaryButton,
        Button secondaryButton,
        Button tertiaryButton
    ) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
    }
}
