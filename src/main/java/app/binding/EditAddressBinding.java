/*
 * Binds an EditAddressUiState to an address edit form. It fills text fields, sets error messages
 * on input layouts, checks radio buttons, shows or hides the company and optional-address layouts
 * and puts a country icon on the country field. The constructor maps 33 view slots, passes most of
 * them to AddressFormBinding and tags the root with this binding. setAddressFormModel or
 * setVariable stores the model, sets a dirty bit and requests a rebind. executeBindings then reads
 * the whole model once and writes every view in one pass. The dirty flags are shared by these
 * methods and guarded by synchronizing on this.
 */
package app.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import de.quatadex.app.R;
import de.quatadex.app.presentation.ui.custom.AppTextInputLayout;
import de.quatadex.app.presentation.ui.custom.AppToolbar;

import app.bindingadapters.BindingAdapters;
import app.editaddress.EditAddressUiState;
import app.editaddress.FormFieldErrorMessagesUiModel;
import app.editaddress.FormFieldTextsUiModel;
import app.editaddress.RadioGroupUiModel;
import country.GenderOption;
import androidx.appcompat.content.res.AppCompatResources;

import java.util.Locale;

public final class EditAddressBinding extends AddressFormBinding {

    /**
     * Maps six view ids to slots 27–32 of the array that mapBindings builds. These come after
     * slots 0–26, which mapBindings fills from binding tags, so the array size passed in the
     * constructor is 33.
     */
    public static final SparseIntArray viewIdsMap;

    /**
     * Bit 0 (1) marks a new address model and bit 1 (2) marks a full invalidation. Starting at -1
     * sets every bit, and the constructor's invalidateAll narrows this to 2 before the first bind.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.edit_address_toolbar, 27);
        viewIdsMap.put(R.id.addressDataScrollView, 28);
        viewIdsMap.put(R.id.edit_address_view, 29);
        viewIdsMap.put(R.id.edit_address_type_group, 30);
        viewIdsMap.put(R.id.genderWarningTextView, 31);
        viewIdsMap.put(R.id.edit_address_button, 32);
    }

    public EditAddressBinding(final DataBindingComponent component, final View root) {
        // mapBindings walks the view tree under root once and returns an Object array indexed by
        // slot, which the private constructor casts to the view types.
        this(component, root, ViewDataBinding.mapBindings(component, root, 33, null,
                viewIdsMap));
    }

    private EditAddressBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        // Each slot index and cast must match the layout: a wrong index or type fails here at
        // construction with a ClassCastException.
        super(component, root, (TextView) bindings[26], (MaterialButton) bindings[32],
                (AppTextInputLayout) bindings[18], (TextInputEditText) bindings[19],
                (TextInputEditText) bindings[11], (AppTextInputLayout) bindings[20],
                (TextInputEditText) bindings[21], (TextInputEditText) bindings[9],
                (AppTextInputLayout) bindings[4], (TextInputEditText) bindings[5],
                (AppTextInputLayout) bindings[14], (TextInputEditText) bindings[15],
                (AppTextInputLayout) bindings[6], (TextInputEditText) bindings[7],
                (AppTextInputLayout) bindings[24], (AppTextInputLayout) bindings[12],
                (TextInputEditText) bindings[13], (AppToolbar) bindings[27],
                (RadioButton) bindings[3], (RadioGroup) bindings[30],
                (RadioButton) bindings[1], (RadioButton) bindings[2],
                (AppTextInputLayout) bindings[16], (TextInputEditText) bindings[17],
                (AppTextInputLayout) bindings[10], (AppTextInputLayout) bindings[8],
                (AppTextInputLayout) bindings[22], (TextInputEditText) bindings[23],
                (TextInputEditText) bindings[25]);

        // Views mapped by id that the base binding does not keep
        final ScrollView addressDataScrollView = (ScrollView) bindings[28];
        final ConstraintLayout editAddressView = (ConstraintLayout) bindings[29];
        final TextView genderWarningTextView = (TextView) bindings[31];

        // Clearing each mapped view's tag removes the marker mapBindings used to find it, so the
        // view carries no binding tag once bound.
        titleTextView.setTag(null);
        postalCodeLayout.setTag(null);
        cityEditText.setTag(null);
        vatEditText.setTag(null);
        companyLayout.setTag(null);
        editAddressCountryEditText.setTag(null);
        emailEditText.setTag(null);
        firstNameLayout.setTag(null);
        firstNameEditText.setTag(null);
        streetLayout.setTag(null);
        houseNumberEditText.setTag(null);
        countryLayout.setTag(null);
        lastNameEditText.setTag(null);
        phoneLayout.setTag(null);
        stateLayout.setTag(null);
        streetEditText.setTag(null);
        diverseRadioButton.setTag(null);
        maleRadioButton.setTag(null);
        femaleRadioButton.setTag(null);
        houseNumberLayout.setTag(null);
        postalCodeEditText.setTag(null);
        vatLayout.setTag(null);
        emailLayout.setTag(null);
        cityLayout.setTag(null);
        noteEditText.setTag(null);
        phoneEditText.setTag(null);

        // Slot 0 is the layout's root LinearLayout, and its tag is cleared like the others.
        final LinearLayout mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);

        // Lets DataBindingUtil.getBinding(root) find this binding from the root view.
        root.setTag(R.id.dataBinding, this);

        // Sets the full-invalidation bit and requests a rebind. The first executeBindings then
        // applies the model, or the null-model defaults if none has been set yet.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Synchronizing on this matches the setters and executeBindings, so a bit set on another
        // thread is seen here.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because bit 1 alone passes the 0x3 mask in executeBindings
            // and so every view is rebound whatever bit 0 held.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false for every change, so field notifications never mark this binding dirty;
        // only setAddressFormModel and invalidateAll do.
        return false;
    }

    @Override
    public final void setAddressFormModel(final EditAddressUiState AddressFormModel) {
        // Stored before the dirty bit is set, so the rebind requested below reads this model.
        this.addressFormModel = AddressFormModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 19 is the same variable id that setVariable accepts, so property listeners hear that the
        // model changed.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter that runs during this pass sets a
        // fresh bit and requests another rebind, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EditAddressUiState model = this.addressFormModel;
        // Mask 0x3 covers bit 0 (new model) and bit 1 (invalidateAll); with neither set, this pass
        // writes no view.
        long changedFlags = dirtyFlags & 0x3L;
        // The defaults are null or false. A null model, or a null texts, errors or radio-group
        // sub-model, therefore sends null texts, null errors and false checks to the views.
        boolean isAddressFormModelDataLoadAddressData = false;
        String selectedCountryName = null;
        String addressFormModelTextsCity = null;
        String addressFormModelTextsFirmaName = null;
        String addressFormModelTextsStreet = null;
        String addressFormModelTextsZipCode = null;
        String addressFormModelTextsName = null;
        String addressFormModelTextsFirstName = null;
        String addressFormModelTextsPhoneNumber = null;
        String addressFormModelTextsFirmaVat = null;
        String addressFormModelTextsOptionalAddress = null;
        String addressFormModelTextsHouseNumber = null;
        String addressFormModelFieldErrorsOptionalAddress = null;
        String addressFormModelFieldErrorsZipCode = null;
        String addressFormModelFieldErrorsFirstName = null;
        String addressFormModelFieldErrorsHouseNumber = null;
        String addressFormModelFieldErrorsStreet = null;
        String addressFormModelFieldErrorsCity = null;
        String addressFormModelFieldErrorsName = null;
        String addressFormModelFieldErrorsPhoneNumber = null;
        String addressFormModelFieldErrorsCountry = null;
        String addressFormModelFieldErrorsFirmaName = null;
        String addressFormModelFieldErrorsFirmaVat = null;
        boolean isAddressFormModelRadioGroupManChecked = false;
        boolean isAddressFormModelRadioGroupFirmaChecked = false;
        boolean isAddressFormModelRadioGroupWomanChecked = false;
        boolean isAddressFormModelRadioGroupFirmaNotChecked = false;
        if (changedFlags != 0L) {
            FormFieldTextsUiModel texts = null;
            FormFieldErrorMessagesUiModel fieldErrors = null;
            RadioGroupUiModel radioGroup = null;
            // Each sub-model is null-checked on its own, so a model with some sub-models missing
            // still binds the rest.
            if (model != null) {
                selectedCountryName = model.getSelectedCountryName();
                isAddressFormModelDataLoadAddressData = model.getHasSavedAddress();
                texts = model.getFormFieldTextsUiModel();
                fieldErrors = model.getFormFieldErrorMessagesUiModel();
                radioGroup = model.getRadioGroupUiModel();
            }
            if (texts != null) {
                addressFormModelTextsCity = texts.getCity();
                addressFormModelTextsFirmaName = texts.getEditFirmaName();
                addressFormModelTextsStreet = texts.getStreet();
                addressFormModelTextsZipCode = texts.getZipCode();
                addressFormModelTextsName = texts.getLastName();
                addressFormModelTextsFirstName = texts.getFirstName();
                addressFormModelTextsPhoneNumber = texts.getPhoneNumber();
                addressFormModelTextsFirmaVat = texts.getEditCompanyVat();
                addressFormModelTextsOptionalAddress = texts.getOptionalAddress();
                addressFormModelTextsHouseNumber = texts.getHouseNumber();
            }
            if (fieldErrors != null) {
                addressFormModelFieldErrorsOptionalAddress = fieldErrors.getOptionalAddress();
                addressFormModelFieldErrorsZipCode = fieldErrors.getZipCode();
                addressFormModelFieldErrorsFirstName = fieldErrors.getFirstName();
                addressFormModelFieldErrorsHouseNumber = fieldErrors.getHouseNumber();
                addressFormModelFieldErrorsStreet = fieldErrors.getStreet();
                addressFormModelFieldErrorsCity = fieldErrors.getCity();
                addressFormModelFieldErrorsName = fieldErrors.getLastName();
                addressFormModelFieldErrorsPhoneNumber = fieldErrors.getPhoneNumber();
                addressFormModelFieldErrorsCountry = fieldErrors.getCountry();
                addressFormModelFieldErrorsFirmaName = fieldErrors.getEditFirmaName();
                addressFormModelFieldErrorsFirmaVat = fieldErrors.getEditCompanyVat();
            }
            if (radioGroup != null) {
                isAddressFormModelRadioGroupManChecked = radioGroup.getManRadioButton();
                isAddressFormModelRadioGroupFirmaChecked = radioGroup.getCompanyRadioButton();
                isAddressFormModelRadioGroupWomanChecked = radioGroup.getWomanRadioButton();
            }
            // Derived outside the null checks. With no radio-group model the company flag is
            // false, so this is true and the optional-address layout is shown.
            isAddressFormModelRadioGroupFirmaNotChecked = !isAddressFormModelRadioGroupFirmaChecked;
        }

        if (changedFlags != 0L) {
            // Follows the model's saved-address flag, which is false when the model is null.
            BindingAdapters.setVisible(titleTextView, isAddressFormModelDataLoadAddressData);
            BindingAdapters.setError(this.postalCodeLayout, addressFormModelFieldErrorsCity);
            BindingAdapters.setText(cityEditText, addressFormModelTextsCity);
            BindingAdapters.setText(vatEditText, addressFormModelTextsFirmaVat);
            BindingAdapters.setError(companyLayout, addressFormModelFieldErrorsCountry);
            BindingAdapters.setText(this.editAddressCountryEditText, selectedCountryName);
            // Local reference used by the icon step below, which sets the field's left compound
            // drawable.
            TextInputEditText editAddressCountryEditText = this.editAddressCountryEditText;
            // Shows the icon of the option matching the selected country name
            if (selectedCountryName != null && selectedCountryName.length() != 0) {
                // Matching ignores case because both sides are upper-cased with Locale.ROOT,
                // independent of the device locale. For example, "germany" and an option whose
                // getCountryName is "Germany" both become "GERMANY" and match. The loop keeps the
                // first match in values() order.
                GenderOption[] options = GenderOption.values();
                GenderOption matchingOption = null;
                for (GenderOption option : options) {
                    Locale locale = Locale.ROOT;
                    String optionLabel = option.getCountryName().toUpperCase(locale);
                    String countryName;
                    if (selectedCountryName == null) {
                        countryName = null;
                    } else {
                        countryName = selectedCountryName.toUpperCase(locale);
                    }
                    if (optionLabel.equals(countryName)) {
                        matchingOption = option;
                        break;
                    }
                }
                // With no matching option the existing drawable is left unchanged; only a null or
                // empty name clears it in the else branch.
                if (matchingOption != null) {
                    int iconRes = matchingOption.getIconRes();
                    Context context = editAddressCountryEditText.getContext();
                    editAddressCountryEditText.setCompoundDrawablesWithIntrinsicBounds(
                            AppCompatResources.getDrawable(context, iconRes), null, null, null);
                }
            } else {
                // Passing null for all four sides removes any icon set on a previous bind.
                editAddressCountryEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            BindingAdapters.setText(emailEditText, addressFormModelTextsFirmaName);
            BindingAdapters.setError(this.firstNameLayout, addressFormModelFieldErrorsFirstName);
            BindingAdapters.setText(firstNameEditText, addressFormModelTextsFirstName);
            BindingAdapters.setError(streetLayout, addressFormModelFieldErrorsHouseNumber);
            BindingAdapters.setText(houseNumberEditText, addressFormModelTextsHouseNumber);
            BindingAdapters.setError(countryLayout, addressFormModelFieldErrorsName);
            BindingAdapters.setText(lastNameEditText, addressFormModelTextsName);
            BindingAdapters.setError(phoneLayout, addressFormModelFieldErrorsPhoneNumber);
            BindingAdapters.setError(stateLayout, addressFormModelFieldErrorsStreet);
            BindingAdapters.setText(streetEditText, addressFormModelTextsStreet);
            // Each button's checked state comes from one radio-group flag, and the company flag
            // also drives the three layout visibilities below.
            BindingAdapters.setChecked(diverseRadioButton, isAddressFormModelRadioGroupFirmaChecked);
            BindingAdapters.setChecked(maleRadioButton, isAddressFormModelRadioGroupManChecked);
            BindingAdapters.setChecked(femaleRadioButton, isAddressFormModelRadioGroupWomanChecked);
            BindingAdapters.setError(houseNumberLayout, addressFormModelFieldErrorsZipCode);
            BindingAdapters.setText(postalCodeEditText, addressFormModelTextsZipCode);
            // When the company flag is true, vatLayout and emailLayout are shown and cityLayout
            // hidden; when it is false, the reverse, since cityLayout uses the negated flag.
            BindingAdapters.setVisible(vatLayout, isAddressFormModelRadioGroupFirmaChecked);
            BindingAdapters.setError(vatLayout, addressFormModelFieldErrorsFirmaVat);
            BindingAdapters.setVisible(emailLayout, isAddressFormModelRadioGroupFirmaChecked);
            BindingAdapters.setError(emailLayout, addressFormModelFieldErrorsFirmaName);
            BindingAdapters.setVisible(cityLayout, isAddressFormModelRadioGroupFirmaNotChecked);
            BindingAdapters.setError(cityLayout, addressFormModelFieldErrorsOptionalAddress);
            BindingAdapters.setText(noteEditText, addressFormModelTextsOptionalAddress);
            BindingAdapters.setText(phoneEditText, addressFormModelTextsPhoneNumber);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only variable id 19; any other id returns false, so the caller learns that this
        // layout has no such variable.
        boolean variableSet = true;
        if (19 == variableId) {
            // A value of another type under id 19 fails here with a ClassCastException.
            setAddressFormModel((EditAddressUiState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
