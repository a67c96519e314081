/*
 * Renders each PersonalDataUiState emitted by the view model into the fragment's binding. It first
 * sets the binding's data. For the three editable fields it writes the state's text only when it
 * differs from what the field shows, using applyWithDisabledTextWatcher with that field's watcher,
 * and then sets that layout's error style. Email and birth date are set directly, and the birth
 * date's end icon shows whether a birthday is present.
 */
package de.quatadex.app.features.account.personal

import android.text.TextWatcher
import de.quatadex.app.R
import kotlinx.coroutines.flow.FlowCollector
import personaldata.PersonalDataUiState
import views.applyWithDisabledTextWatcher

class StateCollector(
    private val fragment: PersonalDataFragment,
    private val firstNameWatcher: TextWatcher,
    private val lastNameWatcher: TextWatcher,
    private val phoneWatcher: TextWatcher,
) : FlowCollector<PersonalDataUiState> {
    override suspend fun emit(value: PersonalDataUiState) {
        fragment.binding.data = value

        // Each keystroke comes back here through the state. Skipping setText when the text already
        // matches keeps the cursor where the user is typing.
        fragment.binding.firstNameEditText.applyWithDisabledTextWatcher(firstNameWatcher) { if (text.toString() != value.firstName) setText(value.firstName) }
        fragment.binding.firstNameLayout.applyNameError(
            fragment,
            value.showFirstNameWarning
        )

        fragment.binding.lastNameEditText.applyWithDisabledTextWatcher(lastNameWatcher) { if (text.toString() != value.lastName) setText(value.lastName) }
        fragment.binding.lastNameLayout.applyNameError(
            fragment,
            value.showLastNameWarning
        )

        // No watcher is involved for email, so its text is replaced on every emission.
        fragment.binding.emailEditText.setText(value.email)

        fragment.binding.phoneNumberEditText.applyWithDisabledTextWatcher(phoneWatcher) { if (text.toString() != value.phone) setText(value.phone) }
        fragment.binding.phoneNumberLayout.applyNameError(
            fragment,
            value.showPhoneWarning
        )

        fragment.binding.birthDateEditText.setText(value.birthday)
        // The arguments are left, top, right and bottom, and 0 means no drawable. A null or empty
        // birthday gets ic_calendar on the right. Any non-empty text gets ic_calendar_filled.
        fragment.binding.birthDateEditText.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if ((value.birthday?.length ?: 0) > 0) R.drawable.ic_calendar_filled else R.drawable.ic_calendar,
            0,
        )
    }
}
