/*
 * Shows an editable personal-data form and wires its inputs to PersonalDataViewModel. Text
 * watchers push each edit of first name, last name and phone into the view model. A StateCollector
 * started in onViewCreated writes every emitted state back into the views, and it is handed those
 * same watchers. The toolbar back button, save button, birth date field and gender group each get
 * a listener object that holds this fragment. showDatePicker opens a dialog limited to the given
 * millisecond bounds and passes the picked date on through a callback. The extension at the end of
 * the file switches an input layout between its error and normal styles.
 */
package de.quatadex.app.features.account.personal

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import de.quatadex.app.R
import de.quatadex.app.presentation.ui.custom.AppTextInputLayout
import de.quatadex.corex.presentation.BaseBindingFragment
import app.binding.ProfileEditBaseBinding
import app.editaddress.FragmentClickListener
import app.presentation.extensions.launchWhenCreatedAndRepeatOnResume
import org.koin.androidx.viewmodel.ext.android.viewModel
import personaldata.BirthDateClickListener
import personaldata.DateSetListener
import personaldata.GenderCheckedChangeListener
import personaldata.PersonalDataViewAction
import personaldata.PersonalDataViewActions
import java.time.LocalDate

class PersonalDataFragment : BaseBindingFragment<ProfileEditBaseBinding, PersonalDataViewAction>(R.layout.fragment_personal_data),
    PersonalDataViewActions {

    override val viewModel: PersonalDataViewModel by viewModel()

    override fun onDestroyView() {
        // Drops the toolbar's reference to this fragment, which onViewCreated set, before the view
        // is torn down.
        binding.toolbar.setBackListener(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen is tracked again. Both trackers get
        // the same page key.
        firebaseTracker.trackScreen("pageType_myProfile", requireActivity())
        analyticsTracker.trackPage("pageType_myProfile")
    }

    override fun showDatePicker(
        birthDate: LocalDate,
        minDate: Long,
        maxDate: Long,
        onDateSelected: (year: Int, month: Int, dayOfMonth: Int) -> Unit
    ) {
        // The dialog opens on the current birth date. For 1990-03-15 that is year 1990, month
        // index 2 and day 15. The picked date goes to onDateSelected through DateSetListener.
        val dialog = DatePickerDialog(
            requireActivity(),
            DateSetListener(onDateSelected),
            birthDate.year,
            birthDate.monthValue - 1, // DatePickerDialog expects a zero-based month
            birthDate.dayOfMonth
        )

        // The bounds are epoch milliseconds and must be set before show(). Days outside the range
        // cannot be picked.
        dialog.datePicker.minDate = minDate
        dialog.datePicker.maxDate = maxDate

        dialog.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.setBackVisibility(true)
            toolbar.setBackListener(this@PersonalDataFragment)
            // The save button shares FragmentClickListener, built with index 1. The other three
            // views each get their own listener class, and every listener holds this fragment.
            saveButton.setOnClickListener(FragmentClickListener(this@PersonalDataFragment, 1))
            birthDateEditText.setOnClickListener(BirthDateClickListener(this@PersonalDataFragment))
            genderGroup.setOnCheckedChangeListener(GenderCheckedChangeListener(this@PersonalDataFragment))
        }

        // Only afterTextChanged does work. It sends the whole current text, not just the change,
        // so the view model also clears that field's warning on every edit.
        val firstNameWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = viewModel.updateFirstName(s.toString())
        }
        binding.firstNameEditText.addTextChangedListener(firstNameWatcher)

        val lastNameWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = viewModel.updateLastName(s.toString())
        }
        binding.lastNameEditText.addTextChangedListener(lastNameWatcher)

        val phoneNumberWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = viewModel.updatePhone(s.toString())
        }
        binding.phoneNumberEditText.addTextChangedListener(phoneNumberWatcher)

        // Collection is bound to viewLifecycleOwner, not to the fragment. The three watchers go to
        // StateCollector, which wraps its text writes in applyWithDisabledTextWatcher with them.
        viewLifecycleOwner.launchWhenCreatedAndRepeatOnResume {
            viewModel.state.collect(
                StateCollector(this@PersonalDataFragment, firstNameWatcher, lastNameWatcher, phoneNumberWatcher)
            )
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

/**
 * Passing true shows the profile_name_error string on the layout. Passing false calls
 * applyNormalStyle(true). StateCollector calls this for the first name, last name and phone
 * layouts on every emission.
 */
internal fun AppTextInputLayout.applyNameError(context: PersonalDataFragment, value: Boolean) {
    if (value) applyNameError(context, this) else applyNormalStyle(true)
}

private fun applyNameError(context: PersonalDataFragment, view: AppTextInputLayout) {
    view.showError(view.context.getString(R.string.profile_name_error))
}
