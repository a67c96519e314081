/*
 * Abstract data-binding base for an address edit form. It holds final references to the form's
 * views: the title, the submit button, the toolbar and the gender radio group with its three
 * buttons. It also holds the text inputs for name, country, street, house number, postal code,
 * city, phone, email, VAT and note, and their wrapping layouts. A concrete subclass passes every
 * view through the constructor and implements setAddressFormModel to provide the
 * EditAddressUiState that getAddressFormModel reads back from the protected field.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.editaddress.EditAddressUiState;
import de.quatadex.app.presentation.ui.custom.AppTextInputLayout;
import de.quatadex.app.presentation.ui.custom.AppToolbar;

public abstract class AddressFormBinding extends ViewDataBinding {

    public final TextView titleTextView;

    public final MaterialButton editAddressButton;

    /**
     * Eleven text inputs are declared in one statement; their order here differs from the
     * constructor parameter order, so each is assigned by name and not by position.
     */
    public final TextInputEditText firstNameEditText, lastNameEditText, editAddressCountryEditText, streetEditText,
            houseNumberEditText, postalCodeEditText, cityEditText, phoneEditText, emailEditText, vatEditText, noteEditText;

    /**
     * The three gender choices; genderRadioGroup is held as its own field, so the selection can be
     * read through the group or through the individual buttons.
     */
    public final RadioButton maleRadioButton, femaleRadioButton, diverseRadioButton;

    public final AppToolbar toolbar;

    public final RadioGroup genderRadioGroup;

    /**
     * companyLayout and stateLayout have no matching edit-text field in this class, and last name
     * and note have no layout field.
     */
    public final AppTextInputLayout firstNameLayout,companyLayout, streetLayout, houseNumberLayout, postalCodeLayout,
            cityLayout, phoneLayout, emailLayout, countryLayout, vatLayout, stateLayout;

    /**
     * Protected so the concrete binding can store the state; it stays null until a subclass
     * assigns it, because the constructor never sets it.
     */
    protected EditAddressUiState addressFormModel;

    /**
     * Views arrive positionally in an order unlike the field declarations, and many share a type,
     * so swapping two TextInputEditText or AppTextInputLayout arguments still compiles and wires
     * the wrong view to a field.
     */
    public AddressFormBinding(Object component,
                              View root,
                              TextView titleTextView,
                              MaterialButton editAddressButton,

                              AppTextInputLayout firstNameLayout,
                              TextInputEditText firstNameEditText,
                              TextInputEditText lastNameEditText,

                              AppTextInputLayout companyLayout,
                              TextInputEditText editAddressCountryEditText,
                              TextInputEditText streetEditText,
                              AppTextInputLayout streetLayout,
                              TextInputEditText houseNumberEditText,
                              AppTextInputLayout houseNumberLayout,
                              TextInputEditText postalCodeEditText,
                              AppTextInputLayout postalCodeLayout,
                              TextInputEditText cityEditText,
                              AppTextInputLayout cityLayout,
                              AppTextInputLayout phoneLayout,
                              TextInputEditText phoneEditText,
                              AppToolbar toolbar,
                              RadioButton femaleRadioButton,
                              RadioGroup genderRadioGroup,
                              RadioButton maleRadioButton,
                              RadioButton diverseRadioButton,

                              AppTextInputLayout emailLayout,
                              TextInputEditText emailEditText,
                              AppTextInputLayout countryLayout,
                              AppTextInputLayout stateLayout,
                              AppTextInputLayout vatLayout,
                              TextInputEditText vatEditText,
                              TextInputEditText noteEditText) {

        // The third argument is the local field count; zero means the base registers no observable
        // model fields, so the model is never watched for internal changes.
        super(component, root, 0);
        this.titleTextView = titleTextView;
        this.editAddressButton = editAddressButton;
        this.firstNameLayout = firstNameLayout;
        this.firstNameEditText = firstNameEditText;
        this.lastNameEditText = lastNameEditText;

        this.companyLayout = companyLayout;
        this.editAddressCountryEditText = editAddressCountryEditText;
        this.streetEditText = streetEditText;
        this.streetLayout = streetLayout;
        this.houseNumberEditText = houseNumberEditText;
        this.houseNumberLayout = houseNumberLayout;
        this.postalCodeEditText = postalCodeEditText;
        this.postalCodeLayout = postalCodeLayout;
        this.cityEditText = cityEditText;
        this.cityLayout = cityLayout;
        this.phoneLayout = phoneLayout;
        this.phoneEditText = phoneEditText;
        this.toolbar = toolbar;
        this.femaleRadioButton = femaleRadioButton;
        this.genderRadioGroup = genderRadioGroup;
        this.maleRadioButton = maleRadioButton;
        this.diverseRadioButton = diverseRadioButton;

        this.emailLayout = emailLayout;
        this.emailEditText = emailEditText;
        this.countryLayout = countryLayout;
        this.stateLayout = stateLayout;
        this.vatLayout = vatLayout;
        this.vatEditText = vatEditText;
        this.noteEditText = noteEditText;
    }

    /**
     * Hook for supplying the form state; getAddressFormModel returns only what the implementation
     * assigns to addressFormModel.
     */
    public abstract void setAddressFormModel(EditAddressUiState addressFormUiState);

    public EditAddressUiState getAddressFormModel() {
        return addressFormModel;
    }
}
