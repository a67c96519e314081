/*
 * Holds the toolbar, an HtmlTextView and two buttons of an information screen in final fields that
 * the constructor fills once.
 */
package app.binding.layouts;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import de.quatadex.app.presentation.ui.custom.AppToolbar;
import de.quatadex.app.util.HtmlTextView;

public final class InfoScreenBinding {
    public final AppToolbar toolbar;

    public final MaterialButton primaryButton;

    public final HtmlTextView htmlText;

    public final MaterialButton secondaryButton;

    /**
     * The two buttons share a type, so parameter order alone decides which becomes primaryButton
     * and which becomes secondaryButton.
     */
    public InfoScreenBinding(final ConstraintLayout rootView,
                             final AppToolbar toolbar,
                             final MaterialButton primaryButton,
                             final HtmlTextView htmlText,
                             final MaterialButton secondaryButton) {
        this.toolbar = toolbar;
        this.primaryButton = primaryButton;
        this.htmlText = htmlText;
        this.secondaryButton = secondaryButton;
    }
}
