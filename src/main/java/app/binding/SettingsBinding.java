/*
 * Declares the settings screen's view handles: a feedback button, a notifications card, a privacy
 * and security card, and a toolbar. They are final and set by a subclass constructor, and the 0
 * passed on means no observable fields are tracked.
 */
package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import de.quatadex.app.presentation.ui.custom.AppToolbar;

public abstract class SettingsBinding extends ViewDataBinding {

    public final MaterialButton feedbackButton;
    public final CardView notificationsCardView;
    public final CardView privacySecurityCardView;
    public final AppToolbar toolbar;

    public SettingsBinding(Object bindingComponent, View root, MaterialButton feedbackButton, CardView notificationsCardView, CardView privacySecurityCardView, AppToolbar toolbar) {
        super(bindingComponent, root, 0);
        this.feedbackButton = feedbackButton;
        this.notificationsCardView = notificationsCardView;
        this.privacySecurityCardView = privacySecurityCardView;
        this.toolbar = toolbar;
    }
}
