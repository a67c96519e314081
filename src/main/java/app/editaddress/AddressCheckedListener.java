package app.editaddress;

import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import de.quatadex.app.features.account.editaddress.EditAddressFragment;
import de.quatadex.app.features.account.editaddress.EditAddressViewModel;

import app.binding.AddressFormBinding;
import flow.MutableStateFlow;
import runtime.Intrinsics;

import java.util.Objects;

/**
 * Reacts to changes in the gender radio group. The group's tag records whether a callback has
 * already been seen.
 */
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
        ViewDataBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        // The first callback, while the tag is still null, only sets the tag. Later changes copy
        // the form into the state.
        if (((AddressFormBinding)binding).genderRadioGroup.getTag() != null) {
            EditAddressViewModel viewModel = fragment.getViewModel();
            EditAddressUiModel formData = fragment.collectFormData();
            Objects.requireNonNull(viewModel);
            MutableStateFlow stateFlow = viewModel.stateFlow;
            while (true) {
                Object value = stateFlow.getValue();
                EditAddressUiState it = (EditAddressUiState)value;
                // All field error messages are cleared, and the current form texts and mapped
                // salutation are stored. The loop retries until no concurrent update intervenes.
                if (stateFlow.compareAndSet(value, EditAddressUiState.copy(it, new FormFieldErrorMessagesUiModel(null, null, null, null, null, null, null, null, null, null, 2047), new FormFieldTextsUiModel(formData.firstName, formData.lastName, formData.company, formData.vatIdNumber, formData.street, formData.houseNumber, formData.zipCode, formData.city, formData.phoneNumber, formData.additionalDetails, 1024), viewModel.mapSalutation(formData.salutation), 24))) break;
            }
        }

        ViewDataBinding tagBinding = fragment.binding;
        Intrinsics.checkNotNull(tagBinding);
        ((AddressFormBinding)tagBinding).genderRadioGroup.setTag(Boolean.TRUE);
    }
}
