/*
 * Builds the car details binding from an inflated view. mapBindings walks the hierarchy into a
 * 30-slot array, using the static id table, and the private constructor casts eighteen of those
 * slots into the base fields. The binding then registers itself on the root and marks itself
 * dirty. Because no variables or expressions are bound, a rebind only clears that flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

import de.quatadex.app.R;
import de.quatadex.app.presentation.ui.custom.AppTextInputLayout;
import de.quatadex.app.presentation.ui.custom.TopFadeEdgeScrollView;

/**
 * Data binding implementation that maps the customer car details views.
 */
public final class CarDetailsBindingImpl extends CarDetailsBindingBase {

    /**
     * Gives each view id its array slot, 1 to 29; slot 0 is not in the table, and the constructor
     * reads it as the root. The numbers must match the constructor's indices: for example,
     * vin_editText at 18 becomes vinEditText.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slots such as 3, 4, 6, 8 and 10 are located but kept in no field.
        VIEWS_WITH_IDS.put(R.id.vehicleInformationScrollView, 1);
        VIEWS_WITH_IDS.put(R.id.customer_car_details_view, 2);
        VIEWS_WITH_IDS.put(R.id.customer_car_details_title, 3);
        VIEWS_WITH_IDS.put(R.id.customer_car_details_manufacturer_lbl, 4);
        VIEWS_WITH_IDS.put(R.id.customer_car_details_manufacturer_txt, 5);
        VIEWS_WITH_IDS.put(R.id.customer_car_details_model_lbl, 6);
        VIEWS_WITH_IDS.put(R.id.customer_car_details_model_txt, 7);
        VIEWS_WITH_IDS.put(R.id.customer_car_details_type_lbl, 8);
        VIEWS_WITH_IDS.put(R.id.customer_car_details_type_txt, 9);
        VIEWS_WITH_IDS.put(R.id.customer_car_details_personalize, 10);
        VIEWS_WITH_IDS.put(R.id.customer_car_details_vehicle_data, 11);
        VIEWS_WITH_IDS.put(R.id.customer_car_details_vehicle_name, 12);
        VIEWS_WITH_IDS.put(R.id.vehicle_name_editText, 13);
        VIEWS_WITH_IDS.put(R.id.customer_car_details_identification_number, 14);
        VIEWS_WITH_IDS.put(R.id.identification_number_editText, 15);
        VIEWS_WITH_IDS.put(R.id.vinContainer, 16);
        VIEWS_WITH_IDS.put(R.id.customer_car_details_vin, 17);
        VIEWS_WITH_IDS.put(R.id.vin_editText, 18);
        VIEWS_WITH_IDS.put(R.id.vin_checkbox, 19);
        VIEWS_WITH_IDS.put(R.id.customer_car_details_license_plate, 20);
        VIEWS_WITH_IDS.put(R.id.license_plate_editText, 21);
        VIEWS_WITH_IDS.put(R.id.customer_car_details_registration_date, 22);
        VIEWS_WITH_IDS.put(R.id.registration_date_editText, 23);
        VIEWS_WITH_IDS.put(R.id.customer_car_details_inspection_date, 24);
        VIEWS_WITH_IDS.put(R.id.inspection_date_editText, 25);
        VIEWS_WITH_IDS.put(R.id.customer_car_details_service_date, 26);
        VIEWS_WITH_IDS.put(R.id.service_date_editText, 27);
        VIEWS_WITH_IDS.put(R.id.customer_car_details_save_button, 28);
        VIEWS_WITH_IDS.put(R.id.customer_car_details_progressbar, 29);
    }

    /**
     * Pending-rebind bitmask. It starts at -1, with all bits set, and invalidateAll in the
     * constructor resets it to 1, so any nonzero value means a rebind is due.
     */
    public long mDirtyFlags = -1L;

    /**
     * 30 is the array size, one more than the highest slot 29; null passes no included-layout
     * info.
     */
    public CarDetailsBindingImpl(
            DataBindingComponent bindingComponent, View view) {
        this(
                bindingComponent, view, mapBindings(
                        bindingComponent, view, 30, null, VIEWS_WITH_IDS
                )
        );
    }

    private CarDetailsBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root,
            Object[] bindings
    ) {
        // If the view at a slot is of another class, this throws ClassCastException; a missing
        // view leaves its slot and its field null.
        super(
                bindingComponent, root, (AppTextInputLayout) bindings[14],
                (TextView) bindings[5],
                (TextView) bindings[7],
                (ProgressBar) bindings[29],
                (MaterialButton) bindings[28],
                (TextView) bindings[9],
                (AppTextInputLayout) bindings[12],
                (AppTextInputLayout) bindings[17],
                (TextInputEditText) bindings[15],
                (TextInputEditText) bindings[25],
                (TextInputEditText) bindings[21],
                (TextInputEditText) bindings[23],
                (TextInputEditText) bindings[27],
                (TopFadeEdgeScrollView) bindings[1],
                (TextInputEditText) bindings[13],
                (MaterialCheckBox) bindings[19],
                (ConstraintLayout) bindings[16],
                (TextInputEditText) bindings[18]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stored under a keyed tag, separate from the plain tag cleared just before, so the
        // binding can be retrieved from its root view.
        root.setTag(R.id.dataBinding, this);
        // Runs last, once the fields and the tag exist; it sets the flag to 1 and requests a
        // rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Uses the same lock as hasPendingBindings and invalidateAll, so a reset racing with a new
        // invalidation leaves a consistent value.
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {

        return false;
    }

    /**
     * Returns true for any id yet stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
