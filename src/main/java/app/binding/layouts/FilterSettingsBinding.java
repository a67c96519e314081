/*
 * Holds fixed references to the views of a settings screen: a toolbar, four switches, a
 * description, a label and a confirm button. The caller passes every view to the constructor and
 * reads them back through public final fields. The class never looks views up or changes them.
 */
package app.binding.layouts;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import de.quatadex.app.presentation.ui.custom.AppToolbar;
import de.quatadex.app.util.HtmlTextView;

public final class FilterSettingsBinding {
    public final AppToolbar toolbar;

    /**
     * The four switches share one type, so only the constructor's parameter order decides which
     * view lands in which of these fields.
     */
    public final SwitchMaterial firstSwitch;

    public final HtmlTextView description;

    public final SwitchMaterial secondSwitch;

    public final SwitchMaterial thirdSwitch;

    public final SwitchMaterial fourthSwitch;

    public final MaterialButton confirmButton;

    public final TextView label;

    /**
     * Each argument is stored once, and the fields are final, so pointing the binding at other
     * views needs a new instance.
     */
    public FilterSettingsBinding(final ConstraintLayout rootView,
                                 final AppToolbar toolbar,
                                 final SwitchMaterial firstSwitch,
                                 final HtmlTextView description,
                                 final SwitchMaterial secondSwitch,
                                 final SwitchMaterial thirdSwitch,
                                 final SwitchMaterial fourthSwitch,
                                 final MaterialButton confirmButton,
                                 final TextView label) {
        this.toolbar = toolbar;
        this.firstSwitch = firstSwitch;
        this.description = description;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.fourthSwitch = fourthSwitch;
        this.confirmButton = confirmButton;
        this.label = label;
    }
}
