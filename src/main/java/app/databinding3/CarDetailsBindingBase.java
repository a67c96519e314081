package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base data binding class for the customer car details form.
 */
public abstract class CarDetailsBindingBase extends ViewDataBinding {

    /**
     * Receives the views already resolved by the subclass. The parameter order follows no visible
     * pattern, so every argument is matched purely by position.
     */
    public CarDetailsBindingBase(Object _bindingComponent, View _root,
                                 de.quatadex.app.presentation.ui.custom.AppTextInputLayout identificationNumberLayout,
                                 android.widget.TextView manufacturerText,
                                 android.widget.TextView modelText,
                                 android.widget.ProgressBar progressBar,
                                 com.google.android.material.button.MaterialButton saveButton,
                                 android.widget.TextView typeText,
                                 de.quatadex.app.presentation.ui.custom.AppTextInputLayout vehicleNameLayout,
                                 de.quatadex.app.presentation.ui.custom.AppTextInputLayout vinLayout,
                                 com.google.android.material.textfield.TextInputEditText identificationNumberEdit,
                                 com.google.android.material.textfield.TextInputEditText inspectionDateEdit,
                                 com.google.android.material.textfield.TextInputEditText licensePlateEdit,
                                 com.google.android.material.textfield.TextInputEditText registrationDateEdit,
                                 com.google.android.material.textfield.TextInputEditText serviceDateEdit,
                                 de.quatadex.app.presentation.ui.custom.TopFadeEdgeScrollView scrollView,
                                 com.google.android.material.textfield.TextInputEditText vehicleNameEdit,
                                 com.google.android.material.checkbox.MaterialCheckBox vinCheckBox,
                                 androidx.constraintlayout.widget.ConstraintLayout vinContainer, com.google.android.material.textfield.TextInputEditText vinEdit) {
        // No local fields are registered, so the binding itself observes no data.
        super(_bindingComponent, _root, 0);
        this.identificationNumberLayout = identificationNumberLayout;
        this.manufacturerText = manufacturerText;
        this.modelText = modelText;
        this.progressBar = progressBar;
        this.saveButton = saveButton;
        this.typeText = typeText;
        this.vehicleNameLayout = vehicleNameLayout;
        this.vinLayout = vinLayout;
        this.identificationNumberEdit = identificationNumberEdit;
        this.inspectionDateEdit = inspectionDateEdit;
        this.licensePlateEdit = licensePlateEdit;
        // Seven parameters are TextInputEditText. Swapping two of them, such as the three date
        // fields, compiles and runs but binds the wrong views.
        this.registrationDateEdit = registrationDateEdit;
        this.serviceDateEdit = serviceDateEdit;
        this.scrollView = scrollView;
        this.vehicleNameEdit = vehicleNameEdit;
        this.vinCheckBox = vinCheckBox;
        this.vinContainer = vinContainer;
        this.vinEdit = vinEdit;
    }

    /**
     * Set once in the constructor and never reassigned. A field stays null if the subclass passed
     * null for it.
     */
    public final de.quatadex.app.presentation.ui.custom.AppTextInputLayout identificationNumberLayout;
    public final android.widget.TextView manufacturerText;
    public final android.widget.TextView modelText;
    public final android.widget.ProgressBar progressBar;
    public final com.google.android.material.button.MaterialButton saveButton;
    public final android.widget.TextView typeText;
    public final de.quatadex.app.presentation.ui.custom.AppTextInputLayout vehicleNameLayout;
    /**
     * The three AppTextInputLayout fields are interchangeable by type, just like the edit fields.
     */
    public final de.quatadex.app.presentation.ui.custom.AppTextInputLayout vinLayout;
    public final com.google.android.material.textfield.TextInputEditText identificationNumberEdit;
    public final com.google.android.material.textfield.TextInputEditText inspectionDateEdit;
    public final com.google.android.material.textfield.TextInputEditText licensePlateEdit;
    public final com.google.android.material.textfield.TextInputEditText registrationDateEdit;
    public final com.google.android.material.textfield.TextInputEditText serviceDateEdit;
    public final de.quatadex.app.presentation.ui.custom.TopFadeEdgeScrollView scrollView;
    public final com.google.android.material.textfield.TextInputEditText vehicleNameEdit;
    public final com.google.android.material.checkbox.MaterialCheckBox vinCheckBox;
    public final androidx.constraintlayout.widget.ConstraintLayout vinContainer;
    public final com.google.android.material.textfield.TextInputEditText vinEdit;


}
