/*
 * Copies the address form's current input into the edit-address view model's state whenever the
 * gender radio group changes. The radio group's tag acts as a flag: while it is null, a callback
 * only sets it, and each later callback rewrites the state. The state is replaced through a read,
 * copy and compareAndSet loop on the view model's flow.
 */
package app.editaddress;

import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import de.quatadex.app.features.account.editaddress.EditAddressFragment;
import de.quatadex.app.features.account.editaddress.EditAddressViewModel;

import app.binding.AddressFormBinding;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class AddressCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final EditAddressFragment fragment;

    public AddressCheckedListener(EditAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        EditAddressFragment fragment = this.fragment;
        int anInt = EditAddressFragment.REQUEST_CODE_COUNTRY;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ViewDataBinding binding = fragment.getBinding();
        Intrinsics.checkNotNull(binding);
        // A null tag skips the state update; the last line of this method is what sets the tag.
        if (((AddressFormBinding)binding).genderRadioGroup.getTag() != null) {
            EditAddressViewModel viewModel = fragment.getViewModel();
            EditAddressUiModel formData = fragment.collectFormData();
            Objects.requireNonNull(viewModel);
            MutableStateFlow stateFlow = viewModel.getStateFlow();
            // Retries until compareAndSet succeeds, so a value written by another writer in
            // between is not overwritten by a copy of an older one.
            while (true) {
                Object value = stateFlow.getValue();
                EditAddressUiState it = (EditAddressUiState)value;
                // Error messages are reset to a fresh model, and texts and the mapped salutation
                // come from the form; country, saved-address flag and selected country name are
                // kept from the current state.
                if (stateFlow.compareAndSet(value, it.copy(new FormFieldErrorMessagesUiModel(), new FormFieldTextsUiModel(formData.getFirstName(), formData.getLastName(), formData.getCompany(), formData.getVatIdNumber(), formData.getStreet(), formData.getHouseNumber(), formData.getZipCode(), formData.getCity(), formData.getPhoneNumber(), formData.getAdditionalDetails(), it.getFormFieldTextsUiModel().getCountry()), viewModel.mapSalutation(formData.getSalutation()), it.getHasSavedAddress(), it.getSelectedCountryName()))) break;
            }
        }

        ViewDataBinding tagBinding = fragment.getBinding();
        Intrinsics.checkNotNull(tagBinding);
        ((AddressFormBinding)tagBinding).genderRadioGroup.setTag(Boolean.TRUE);
    }
}
