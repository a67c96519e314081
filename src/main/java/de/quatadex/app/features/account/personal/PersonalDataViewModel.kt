/*
 * Holds the personal-data form state in a MutableStateFlow, exposed read-only as state, and starts
 * LoadCustomerCoroutine in init to fill it. Each update method copies the current state with the
 * new value and clears that field's warning flag. A warning therefore disappears as soon as the
 * user edits that field.
 */
package de.quatadex.app.features.account.personal

import app.usecases.account.GetCurrentCustomerUseCase
import app.usecases.account.ResourceLoader
import de.quatadex.corex.presentation.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import personaldata.LoadCustomerCoroutine
import personaldata.PersonalDataUiState
import personaldata.PersonalDataViewAction
import resources.ResourceProvider

class PersonalDataViewModel(
    val getCurrentCustomerUseCase: GetCurrentCustomerUseCase,
    val updateCustomerDataUseCase: ResourceLoader,
    val resourceProvider: ResourceProvider,
) : BaseViewModel<PersonalDataViewAction>() {

    val minValue = -100
    val maxValue = -18

    val mutableState = MutableStateFlow(PersonalDataUiState())

    /**
     * This is the same flow object, only typed read-only, so collectors see every update made
     * through mutableState.
     */
    val state = mutableState as StateFlow<PersonalDataUiState>

    init {
        launch { LoadCustomerCoroutine(this@PersonalDataViewModel)() }
    }

    /**
     * update applies the copy atomically. For example, a state with firstName "A" and
     * showFirstNameWarning true becomes firstName "Ab" with the warning false, and the other
     * fields stay as they were.
     */
    fun updateFirstName(firstName: String) =
        mutableState.update { it.copy(firstName = firstName, showFirstNameWarning = false) }

    fun updateLastName(lastName: String) =
        mutableState.update { it.copy(lastName = lastName, showLastNameWarning = false) }

    fun updatePhone(phone: String) =
        mutableState.update { it.copy(phone = phone, showPhoneWarning = false) }
}
