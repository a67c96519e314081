/*
 * Turns an inflated garage KBA layout into a GarageKbaBindingBase. mapBindings scans the view tree
 * into a 23-slot array using the id table, and the constructor casts thirteen slots into the base
 * fields. It then tags the root and schedules a rebind. The rebind cycle only toggles one dirty
 * flag; binding expressions never update the views.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import de.quatadex.app.R;
import de.quatadex.app.presentation.ui.custom.AppToolbar;
import de.quatadex.app.presentation.ui.loading.AppLoadingView;

/**
 * Data binding implementation that maps the garage KBA selection views.
 */
public final class GarageKbaBindingImpl extends GarageKbaBindingBase {

    /**
     * Ids fill slots 1 to 22, and slot 0 is read as the root. Each card's text sits in the slot
     * after the card: manufacturer card 12 with text 13, model 15 with 16, and type 18 with 19.
     * The selection images at 14, 17 and 20 are mapped but held by no field.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.garage_toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.kba_layout, 2);
        VIEWS_WITH_IDS.put(R.id.textView, 3);
        VIEWS_WITH_IDS.put(R.id.kba_text_input_container, 4);
        VIEWS_WITH_IDS.put(R.id.hsn_edit_text, 5);
        VIEWS_WITH_IDS.put(R.id.tsn_edit_text, 6);
        VIEWS_WITH_IDS.put(R.id.garage_help_button, 7);
        VIEWS_WITH_IDS.put(R.id.add_kba_button, 8);
        VIEWS_WITH_IDS.put(R.id.tvText, 9);
        VIEWS_WITH_IDS.put(R.id.textView_list_hint, 10);
        VIEWS_WITH_IDS.put(R.id.listc, 11);
        VIEWS_WITH_IDS.put(R.id.android_manufacturer_view_item, 12);
        VIEWS_WITH_IDS.put(R.id.gararge_list_view_manufacturer_item_text, 13);
        VIEWS_WITH_IDS.put(R.id.gararge_list_view_manufacturer_selection_item_image, 14);
        VIEWS_WITH_IDS.put(R.id.android_model_view_item, 15);
        VIEWS_WITH_IDS.put(R.id.gararge_list_view_model_item_text, 16);
        VIEWS_WITH_IDS.put(R.id.gararge_list_view_model_selection_item_image, 17);
        VIEWS_WITH_IDS.put(R.id.android_type_view_item, 18);
        VIEWS_WITH_IDS.put(R.id.gararge_list_view_type_item_text, 19);
        VIEWS_WITH_IDS.put(R.id.gararge_list_view_type_selection_item_image, 20);
        VIEWS_WITH_IDS.put(R.id.selection_garage_list_progressbar, 21);
        // garage_kba_loading_progressbar feeds kbaLoadingView as an AppLoadingView, while
        // selection_garage_list_progressbar at 21 becomes the ProgressBar field.
        VIEWS_WITH_IDS.put(R.id.garage_kba_loading_progressbar, 22);
    }

    public long mDirtyFlags = -1L;

    /**
     * 23 is the array length: the highest slot, 22, plus one for slot 0.
     */
    public GarageKbaBindingImpl(
            DataBindingComponent bindingComponent, View view) {
        this(
                bindingComponent, view, mapBindings(
                        bindingComponent, view, 23, null, VIEWS_WITH_IDS
                )
        );
    }

    private GarageKbaBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root,
            Object[] bindings
    ) {
        super(
                bindingComponent, root, (MaterialButton) bindings[8],
                (CardView) bindings[12],
                (CardView) bindings[15],
                (CardView) bindings[18], (TextView) bindings[7],
                (AppLoadingView) bindings[22],
                (AppToolbar) bindings[1],
                (TextView) bindings[13], (TextView) bindings[16],
                (TextView) bindings[19], (TextInputEditText) bindings[5],
                (ProgressBar) bindings[21],
                (TextInputEditText) bindings[6]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Keyed tag that lets the root view lead back to this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * With nothing to evaluate, executing bindings just marks them clean. hasPendingBindings then
     * returns false until invalidateAll runs again.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No observable object is tracked, so every field-change callback is declined.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {

        return false;
    }

    /**
     * Returns true for every id without keeping the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
