/*
 * Declares the eighteen view references of the customer car details form as public final fields,
 * set once by the constructor and never reassigned. A subclass such as CarDetailsBindingImpl finds
 * the views in an inflated hierarchy and passes them up in constructor order. Callers then read
 * the text displays, the date and name editors, the VIN checkbox and the save button straight from
 * the binding. No observable state is tracked; the constructor only forwards the binding component
 * and root to ViewDataBinding and stores the views.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base data binding class for the customer car details form.
 */
public abstract class CarDetailsBindingBase extends ViewDataBinding {

    /**
     * Views are taken by position, so a caller must pass them in exactly this order. Swapping two
     * arguments of the same type, such as two TextInputEditText date editors, compiles but
     * attaches each field to the wrong view. No argument is checked, so a view the caller could
     * not find arrives as null and its field stays null.
     */
    public CarDetailsBindingBase(Object _bindingComponent, View _root,
                                 de.quatadex.app.presentation.ui.custom.AppTextInputLayout customerCarDetailsIdentificationNumber,
                                 android.widget.TextView manufacturerText,
                                 android.widget.TextView modelText,
                                 android.widget.ProgressBar progressBar,
                                 com.google.android.material.button.MaterialButton customerCarDetailsSaveButton,
                                 android.widget.TextView typeText,
                                 de.quatadex.app.presentation.ui.custom.AppTextInputLayout vehicleNameLayout,
                                 de.quatadex.app.presentation.ui.custom.AppTextInputLayout vinLayout,
                                 com.google.android.material.textfield.TextInputEditText identificationNumberEditText,
                                 com.google.android.material.textfield.TextInputEditText inspectionDateEditText,
                                 com.google.android.material.textfield.TextInputEditText licensePlateEditText,
                                 com.google.android.material.textfield.TextInputEditText registrationDateEditText,
                                 com.google.android.material.textfield.TextInputEditText serviceDateEditText,
                                 de.quatadex.app.presentation.ui.custom.TopFadeEdgeScrollView scrollView,
                                 com.google.android.material.textfield.TextInputEditText vehicleNameEditText,
                                 com.google.android.material.checkbox.MaterialCheckBox vinCheckBox,
                                 androidx.constraintlayout.widget.ConstraintLayout vinContainer, com.google.android.material.textfield.TextInputEditText vinEditText) {
        // The third argument is the number of observable local fields ViewDataBinding tracks. Zero
        // registers none, which is why the Impl's onFieldChange can always return false.
        super(_bindingComponent, _root, 0);
        this.customerCarDetailsIdentificationNumber = customerCarDetailsIdentificationNumber;
        this.manufacturerText = manufacturerText;
        this.modelText = modelText;
        this.progressBar = progressBar;
        this.customerCarDetailsSaveButton = customerCarDetailsSaveButton;
        this.typeText = typeText;
        this.vehicleNameLayout = vehicleNameLayout;
        this.vinLayout = vinLayout;
        this.identificationNumberEditText = identificationNumberEditText;
        this.inspectionDateEditText = inspectionDateEditText;
        this.licensePlateEditText = licensePlateEditText;
        this.registrationDateEditText = registrationDateEditText;
        this.serviceDateEditText = serviceDateEditText;
        this.scrollView = scrollView;
        this.vehicleNameEditText = vehicleNameEditText;
        this.vinCheckBox = vinCheckBox;
        this.vinContainer = vinContainer;
        this.vinEditText = vinEditText;
    }

    /**
     * The fields are final, so each view object is fixed for the binding's life, but its contents
     * and visibility can still be changed by callers.
     */
    public final de.quatadex.app.presentation.ui.custom.AppTextInputLayout customerCarDetailsIdentificationNumber;
    public final android.widget.TextView manufacturerText;
    public final android.widget.TextView modelText;
    public final android.widget.ProgressBar progressBar;
    public final com.google.android.material.button.MaterialButton customerCarDetailsSaveButton;
    public final android.widget.TextView typeText;
    public final de.quatadex.app.presentation.ui.custom.AppTextInputLayout vehicleNameLayout;
    public final de.quatadex.app.presentation.ui.custom.AppTextInputLayout vinLayout;
    public final com.google.android.material.textfield.TextInputEditText identificationNumberEditText;
    public final com.google.android.material.textfield.TextInputEditText inspectionDateEditText;
    public final com.google.android.material.textfield.TextInputEditText licensePlateEditText;
    public final com.google.android.material.textfield.TextInputEditText registrationDateEditText;
    public final com.google.android.material.textfield.TextInputEditText serviceDateEditText;
    /**
     * Typed as the custom TopFadeEdgeScrollView rather than a platform ScrollView, so members of
     * that class are reachable without a cast.
     */
    public final de.quatadex.app.presentation.ui.custom.TopFadeEdgeScrollView scrollView;
    public final com.google.android.material.textfield.TextInputEditText vehicleNameEditText;
    public final com.google.android.material.checkbox.MaterialCheckBox vinCheckBox;
    public final androidx.constraintlayout.widget.ConstraintLayout vinContainer;
    public final com.google.android.material.textfield.TextInputEditText vinEditText;


}
