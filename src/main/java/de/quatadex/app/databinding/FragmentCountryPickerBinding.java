/*
 * Binds the country picker sheet's layout to typed view fields. inflate builds the view tree from
 * R.layout.fragment_country_picker and hands it to bind, which looks up the close button, the list
 * and the submit button and fails on the first one that is absent. The root must be a
 * LinearLayout, since bind casts it.
 */
package de.quatadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.quatadex.app.R;

/**
 * Views of the country picker sheet: close button, country list and submit button.
 */
public final class FragmentCountryPickerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton btnPickerClose;
    public final RecyclerView rvPickerList;
    public final MaterialButton btnPickerSubmit;

    private FragmentCountryPickerBinding(LinearLayout rootView, ImageButton btnPickerClose, RecyclerView rvPickerList, MaterialButton btnPickerSubmit) {
        this.rootView = rootView;
        this.btnPickerClose = btnPickerClose;
        this.rvPickerList = rvPickerList;
        this.btnPickerSubmit = btnPickerSubmit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no parent layout params and is not attached anywhere.
     */
    public static FragmentCountryPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed with attach set to false so the inflater can use its layout params for
     * the root. The root is then attached by addView only when attachToParent is true.
     */
    public static FragmentCountryPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_country_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views by id; the first one missing is named in the exception. */
    public static FragmentCountryPickerBinding bind(View rootView) {
        int id;
        id = R.id.btn_picker_close;
        // ViewBindings.findChildViewById searches the root's children, not the root view itself.
        ImageButton btnPickerClose = ViewBindings.findChildViewById(rootView, id);
        if (btnPickerClose == null) {
            return missing(rootView, id);
        }
        id = R.id.rv_picker_list;
        RecyclerView rvPickerList = ViewBindings.findChildViewById(rootView, id);
        if (rvPickerList == null) {
            return missing(rootView, id);
        }
        id = R.id.btn_picker_submit;
        MaterialButton btnPickerSubmit = ViewBindings.findChildViewById(rootView, id);
        if (btnPickerSubmit == null) {
            return missing(rootView, id);
        }
        return new FragmentCountryPickerBinding((LinearLayout) rootView, btnPickerClose, rvPickerList, btnPickerSubmit);
    }

    /**
     * Always throws. The binding return type only lets bind write return missing(...). The message
     * carries the full resource name of the absent id.
     */
    private static FragmentCountryPickerBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
