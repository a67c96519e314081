/*
 * Holds the views of the services screen layout as public fields, and inflates that layout into a
 * binding. The constructor only stores the views it is given. inflate passes the layout id to the
 * data binding library, which creates the binding with those views. Nothing is bound to data, so
 * callers set texts and click listeners on the fields themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import de.quatadex.app.R;
import de.quatadex.app.presentation.ui.custom.AppToolbar;

/**
 * Views of fragment_service: the toolbar, the buttons that open the service pages and the app
 * version text.
 */
public abstract class ServicesBinding extends ViewDataBinding {

    public final MaterialButton contactButton;
    public final TextView dataPrivacyButton;
    public final MaterialButton faqButton;
    public final TextView imprintButton;
    public final TextView licencesButton;
    public final AppToolbar topBar;
    public final TextView termsButton;
    public final TextView appVersion;
    public final MaterialButton warrantyButton;

    protected ServicesBinding(Object component, View root, MaterialButton contactButton,
                              TextView dataPrivacyButton, MaterialButton faqButton,
                              TextView imprintButton, TextView licencesButton, AppToolbar topBar,
                              TextView termsButton, TextView appVersion, MaterialButton warrantyButton) {
        // The 0 means the base class tracks no observable fields, so nothing in this binding
        // starts a rebind by itself.
        super(component, root, 0);
        this.contactButton = contactButton;
        this.dataPrivacyButton = dataPrivacyButton;
        this.faqButton = faqButton;
        this.imprintButton = imprintButton;
        this.licencesButton = licencesButton;
        this.topBar = topBar;
        this.termsButton = termsButton;
        this.appVersion = appVersion;
        this.warrantyButton = warrantyButton;
    }

    public static ServicesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the caller adds the returned root to parent itself. The null
        // last argument means no binding component is supplied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_service, parent, attachToParent, null);
    }
}
