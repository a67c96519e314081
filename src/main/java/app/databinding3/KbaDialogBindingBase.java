/*
 * Holds the KBA selection list's apply button, closing button and RecyclerView, and inflates the
 * bottom sheet layout that carries them. inflate delegates to inflateInternal and returns the
 * binding created for that layout. That binding's constructor fills these fields.
 */
package app.databinding3;

import de.quatadex.app.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base data binding class for the KBA selection list with apply and closing buttons.
 */
public abstract class KbaDialogBindingBase extends ViewDataBinding {

    public KbaDialogBindingBase(Object _bindingComponent, View _root,
                                com.google.android.material.button.MaterialButton applyButton, android.widget.Button closingButton,
                                androidx.recyclerview.widget.RecyclerView kbaRecyclerView) {
        super(_bindingComponent, _root, 0);
        this.applyButton = applyButton;
        this.closingButton = closingButton;
        this.kbaRecyclerView = kbaRecyclerView;
    }

    public final com.google.android.material.button.MaterialButton applyButton;
    public final android.widget.Button closingButton;
    public final androidx.recyclerview.widget.RecyclerView kbaRecyclerView;

    public static final int ROOT_ID = 0;

    /**
     * Only the three-argument form exists here. Pass attachToParent as false when the parent
     * supplies layout params but the view is added later.
     */
    public static KbaDialogBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_kba_select_list_bottom_sheet, parent, attachToParent, null);
    }
}
