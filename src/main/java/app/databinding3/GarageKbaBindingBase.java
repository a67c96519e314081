/*
 * Holds typed references to the garage KBA screen's views and can inflate that screen's layout
 * itself. The views are the HSN and TSN editors, the manufacturer, model and type cards with their
 * texts, the toolbar, the help and add buttons, a loading view and a progress bar. The inflate
 * overloads delegate to ViewDataBinding.inflateInternal with activity_garage_main, which inflates
 * the layout and returns the binding produced for it. The constructor only assigns the views
 * passed up from the subclass.
 */
package app.databinding3;

import de.quatadex.app.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base data binding class for the garage KBA (HSN/TSN) selection views.
 */
public abstract class GarageKbaBindingBase extends ViewDataBinding {

    /**
     * Arguments are positional and several share a type: three CardViews, three TextViews and two
     * editors. An order slip therefore compiles silently.
     */
    public GarageKbaBindingBase(Object _bindingComponent, View _root,
                                com.google.android.material.button.MaterialButton addKbaButton, androidx.cardview.widget.CardView androidManufacturerViewItem,
                                androidx.cardview.widget.CardView androidModelViewItem,
                                androidx.cardview.widget.CardView androidTypeViewItem, android.widget.TextView garageHelpButton,
                                de.quatadex.app.presentation.ui.loading.AppLoadingView kbaLoadingView,
                                de.quatadex.app.presentation.ui.custom.AppToolbar garageToolbar,
                                android.widget.TextView manufacturerText,
                                android.widget.TextView modelText,
                                android.widget.TextView typeText,
                                com.google.android.material.textfield.TextInputEditText hsnEditText,
                                android.widget.ProgressBar progressBar, com.google.android.material.textfield.TextInputEditText tsnEditText) {
        super(_bindingComponent, _root, 0);
        this.addKbaButton = addKbaButton;
        this.androidManufacturerViewItem = androidManufacturerViewItem;
        this.androidModelViewItem = androidModelViewItem;
        this.androidTypeViewItem = androidTypeViewItem;
        this.garageHelpButton = garageHelpButton;
        this.kbaLoadingView = kbaLoadingView;
        this.garageToolbar = garageToolbar;
        this.manufacturerText = manufacturerText;
        this.modelText = modelText;
        this.typeText = typeText;
        this.hsnEditText = hsnEditText;
        this.progressBar = progressBar;
        this.tsnEditText = tsnEditText;
    }

    public final com.google.android.material.button.MaterialButton addKbaButton;
    public final androidx.cardview.widget.CardView androidManufacturerViewItem;
    public final androidx.cardview.widget.CardView androidModelViewItem;
    public final androidx.cardview.widget.CardView androidTypeViewItem;
    public final android.widget.TextView garageHelpButton;
    public final de.quatadex.app.presentation.ui.loading.AppLoadingView kbaLoadingView;
    public final de.quatadex.app.presentation.ui.custom.AppToolbar garageToolbar;
    public final android.widget.TextView manufacturerText;
    public final android.widget.TextView modelText;
    public final android.widget.TextView typeText;
    public final com.google.android.material.textfield.TextInputEditText hsnEditText;
    public final android.widget.ProgressBar progressBar;
    public final com.google.android.material.textfield.TextInputEditText tsnEditText;

    /**
     * Zero, the slot at which the Impl constructors read the root view from the mapped array.
     */
    public static final int ROOT_ID = 0;

    /**
     * Convenience overload that passes a null parent and false. The root view is returned
     * unattached and without parent layout params.
     */
    public static GarageKbaBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GarageKbaBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic result of inflateInternal is cast implicitly to this type, so a binding of
        // another class for this layout throws ClassCastException here. The final null selects the
        // default binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_garage_main, parent, attachToParent, null);
    }
}
