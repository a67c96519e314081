/*
 * Handles clicks for three fragments. Kind 0 asks to confirm deleting an address, kind 1 validates
 * and saves personal data, and any other value shows VIN help or clears the VIN on the car details
 * screen. Each branch casts the stored fragment to its own type, so a kind that does not match the
 * fragment makes the click throw ClassCastException. The personal-data branch first writes warning
 * flags into the view model's state flow, and only if every check passed does it set loading and
 * start the update coroutine.
 */
package app.editaddress;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.ViewDataBinding;

import de.quatadex.app.R;
import de.quatadex.app.domain.models.refactor.Gender;
import de.quatadex.app.features.account.editaddress.EditAddressFragment;
import de.quatadex.app.features.account.personal.PersonalDataFragment;
import de.quatadex.app.features.account.personal.PersonalDataViewModel;
import de.quatadex.app.features.garage.ui.vehicleInformation.CustomerCarDetailsFragment;
import de.quatadex.corex.presentation.BaseBindingFragment;

import app.databinding3.CarDetailsBindingBase;
import app.databinding3.LayoutVinPopoverBinding;
import app.util2.FragmentUiHelper;
import app.view.ViewUtilsKt;
import personaldata.PersonalDataUiState;
import personaldata.UpdateCustomerCoroutine;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;

/**
 * Click listener shared by the edit-address, personal-data and car-details fragments;
 * {@code kind} selects which fragment's action runs.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final BaseBindingFragment fragment;
    public final int kind;

    public FragmentClickListener(BaseBindingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                EditAddressFragment editAddressFragment = (EditAddressFragment)fragment;
                int anInt = EditAddressFragment.REQUEST_CODE_COUNTRY;
                Intrinsics.checkNotNullParameter(editAddressFragment, "this$0");
                // Nothing is deleted here; the delete work is wrapped in DeleteAddressAction and
                // handed to the confirmation dialog along with the title, message and button
                // texts.
                FragmentUiHelper.showDestructiveConfirmDialog(editAddressFragment, R.string.edit_address_delete_address_title, R.string.edit_address_delete_address_confirmation, R.string.edit_address_delete, new DeleteAddressAction(editAddressFragment));
                break;
            case 1:
                PersonalDataFragment personalDataFragment = (PersonalDataFragment)fragment;
                int aIndex = PersonalDataFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(personalDataFragment, "this$0");
                PersonalDataViewModel personalDataViewModel = personalDataFragment.getViewModel();
                // All values are read from the view model's current state rather than from the
                // views.
                String firstName = personalDataViewModel.getMutableState().getValue().getFirstName();
                String lastName = personalDataViewModel.getMutableState().getValue().getLastName();
                String email = personalDataViewModel.getMutableState().getValue().getEmail();
                String birthday = personalDataViewModel.getMutableState().getValue().getBirthday();
                String phone = personalDataViewModel.getMutableState().getValue().getPhone();
                // Male wins if both buttons are checked; with neither checked the gender is
                // NOT_DEFINED.
                Gender gender = personalDataViewModel.getMutableState().getValue().isMaleRadioButtonChecked() ? Gender.MALE : (personalDataViewModel.getMutableState().getValue().isFemaleRadioButtonChecked() ? Gender.FEMALE : Gender.NOT_DEFINED);
                // An empty name fails even if isAlphabetic accepts it, because of the length
                // check.
                boolean isAlphabeticAndNotEmptyString = ViewUtilsKt.isAlphabetic(firstName) && firstName.length() > 0;
                boolean isAlphabeticAndNotEmptyString2 = ViewUtilsKt.isAlphabetic(lastName) && lastName.length() > 0;
                Intrinsics.checkNotNullParameter(phone, "<this>");
                // Allows only ASCII letters, digits, hyphen, comma, plus and parentheses; for
                // example "+49(30)123" passes, "+49 30 123" fails on its spaces, and an empty
                // phone fails the length check.
                Pattern pattern = Pattern.compile("^[a-zA-Z0-9-,+()]*$");
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                boolean isPhoneFormat = pattern.matcher(phone).matches() && phone.length() > 0;
                MutableStateFlow validationState = personalDataViewModel.getMutableState();
                // Each warning flag is the negation of its check, so a field that now passes
                // clears a warning left from an earlier click. Email and birth date warnings are
                // carried over unchanged. The loop retries compareAndSet until no other writer has
                // changed the state in between.
                while (true) {
                    Object value = validationState.getValue();
                    PersonalDataUiState v = (PersonalDataUiState) value; if (validationState.compareAndSet(value, v.copy(v.isLoading(), v.getFirstName(), v.getLastName(), v.getEmail(), v.getBirthday(), v.getPhone(), v.isMaleRadioButtonChecked(), v.isFemaleRadioButtonChecked(), (isAlphabeticAndNotEmptyString ^ true), (isAlphabeticAndNotEmptyString2 ^ true), v.getShowEmailWarning(), v.getShowBirthDateWarning(), (isPhoneFormat ^ true)))) break;
                }
                // Stops after showing the warnings when any check failed, so loading is not set
                // and no update starts.
                if (!isAlphabeticAndNotEmptyString || !isAlphabeticAndNotEmptyString2 || !isPhoneFormat) break;
                MutableStateFlow loadingState = personalDataViewModel.getMutableState();
                while (true) {
                    Object value = loadingState.getValue();
                    PersonalDataUiState v = (PersonalDataUiState) value; if (loadingState.compareAndSet(value, v.copy(true, v.getFirstName(), v.getLastName(), v.getEmail(), v.getBirthday(), v.getPhone(), v.isMaleRadioButtonChecked(), v.isFemaleRadioButtonChecked(), v.getShowFirstNameWarning(), v.getShowLastNameWarning(), v.getShowEmailWarning(), v.getShowBirthDateWarning(), v.getShowPhoneWarning()))) break;
                }
                // Starts only after loading is true in the state; the coroutine gets the view
                // model and the values read at the start of the click.
                new UpdateCustomerCoroutine(firstName, lastName, email, gender, birthday, phone, personalDataViewModel).start();
                break;
            default:
                CustomerCarDetailsFragment customerCarDetailsFragment = (CustomerCarDetailsFragment)fragment;
                int aIndex2 = CustomerCarDetailsFragment.MODE_ADD;
                Intrinsics.checkNotNullParameter(customerCarDetailsFragment, "this$0");
                ViewDataBinding aBinding = customerCarDetailsFragment.getBinding();
                Intrinsics.checkNotNull(aBinding);
                CharSequence vinText = ((CarDetailsBindingBase)aBinding).vinEditText.getText();
                // A null or zero-length VIN opens the help popup; otherwise the field is cleared,
                // so the same click either shows help or empties the field.
                boolean isEmpty = vinText == null || vinText.length() == 0;
                if (isEmpty) {
                    ViewDataBinding contextBinding = customerCarDetailsFragment.getBinding();
                    Intrinsics.checkNotNull(contextBinding);
                    PopupWindow popupWindow = new PopupWindow(((CarDetailsBindingBase)contextBinding).vinLayout.getContext());
                    // Outside touchable plus focusable lets a tap outside the popup or the back
                    // key dismiss it.
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setFocusable(true);
                    ViewDataBinding inflaterBinding = customerCarDetailsFragment.getBinding();
                    Intrinsics.checkNotNull(inflaterBinding);
                    LayoutInflater aLayoutInflater = LayoutInflater.from(((CarDetailsBindingBase)inflaterBinding).vinLayout.getContext());
                    // Inflated with no parent and not attached, because setContentView below makes
                    // the popup the holder of the root view.
                    LayoutVinPopoverBinding aVinPopoverBinding = (LayoutVinPopoverBinding)ViewDataBinding.inflateInternal(aLayoutInflater, R.layout.layout_vin_popover, null, false, null);
                    Intrinsics.checkNotNullExpressionValue(aVinPopoverBinding, "inflate(inflater)");
                    popupWindow.setContentView(aVinPopoverBinding.getRoot());
                    boolean isB2b = customerCarDetailsFragment.getViewModel().isUserB2BUseCase.isEnabled();
                    // Only the text matching the account type stays visible; the other text, GONE,
                    // takes no space.
                    if (isB2b) {
                        View aTvB2cVinText = aVinPopoverBinding.tvB2cVinText;
                        Intrinsics.checkNotNullExpressionValue(aTvB2cVinText, "vinBinding.tvB2cVinText");
                        aTvB2cVinText.setVisibility(View.GONE);
                    }

                    else {
                        View aTvB2bVinText = aVinPopoverBinding.tvB2bVinText;
                        Intrinsics.checkNotNullExpressionValue(aTvB2bVinText, "vinBinding.tvB2bVinText");
                        aTvB2bVinText.setVisibility(View.GONE);
                    }

                    popupWindow.setBackgroundDrawable(customerCarDetailsFragment.requireContext().getDrawable(R.drawable.customborder));
                    ViewDataBinding anchorBinding = customerCarDetailsFragment.getBinding();
                    Intrinsics.checkNotNull(anchorBinding);
                    // Shown below vinLayout, shifted 50 pixels along x and 40 pixels up, with the
                    // gravity argument 17 passed as given.
                    popupWindow.showAsDropDown(((CarDetailsBindingBase)anchorBinding).vinLayout, 50, -40, 17);
                }

                else {
                    ViewDataBinding clearBinding = customerCarDetailsFragment.getBinding();
                    Intrinsics.checkNotNull(clearBinding);
                    ((CarDetailsBindingBase)clearBinding).vinEditText.setText(null);
                }
        }
    }
}
