/*
 * Keeps the address form's UI state in one MutableStateFlow and rewrites it as the user edits. At
 * construction it either hands loading to loadAddressCoroutine, when an addressId was passed, or
 * just preselects the man salutation for a new address. updateAddress copies the form texts and
 * the resolved country name into state, then calls validateFields. validateFields rebuilds every
 * error message from the same input and reports validity by reading the new state back through
 * reflection.
 */
package de.quatadex.app.features.account.editaddress

import app.editaddress.EditAddressUiModel
import app.editaddress.EditAddressUiState
import app.editaddress.FormFieldErrorMessagesUiModel
import app.editaddress.FormFieldTextsUiModel
import app.editaddress.RadioGroupUiModel
import country.GenderOption
import app.editaddress.loadAddressCoroutine
import de.quatadex.app.R
import de.quatadex.app.domain.models.refactor.Salutation
import de.quatadex.corex.presentation.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty1
import resources.ResourceProvider
import usecases.AddOrChangeAddressUseCase
import usecases.DeleteCustomerAddressUseCase
import usecases.GetCustomerAddressUseCase
import app.viewaction.BaseView
import app.viewaction.BaseViewAction

class EditAddressViewModel(
    val params: EditAddressNavArgs,
    val getCustomerAddressUseCase: GetCustomerAddressUseCase,
    val deleteCustomerAddressUseCase: DeleteCustomerAddressUseCase,
    val addOrChangeAddressUseCase: AddOrChangeAddressUseCase,
    private val resourceProvider: ResourceProvider,
) : BaseViewModel<BaseViewAction<BaseView>>() {

    /**
     * The one state object; state and stateFlow both expose this same instance.
     */
    private val mutableState = MutableStateFlow(EditAddressUiState())
    val state: StateFlow<EditAddressUiState> = mutableState
    /**
     * This getter returns the mutable flow itself, so code given this view model, such as
     * loadAddressCoroutine, can write state directly.
     */
    val stateFlow get() = mutableState

    init {
        // Both null and an empty addressId count as a new address. Only an existing address
        // triggers loading; a new one gets no loaded values, just the default salutation.
        if (params.addressId.isNotNullOrEmpty()) {
            launch { loadAddressCoroutine(this@EditAddressViewModel) }
        } else {
            mutableState.update {
                it.copy(radioGroupUiModel = RadioGroupUiModel(manRadioButton = true))
            }
        }
    }

    /**
     * The explicit countryCode option, when given, takes priority over the code held in uiModel.
     */
    fun updateAddress(uiModel: EditAddressUiModel, countryCode: GenderOption?) {

        mutableState.update {

            // This copy clears the country error, but validateFields runs right after and replaces
            // the whole error model. The country error then depends only on uiModel.countryCode.
            it.copy(
                formFieldErrorMessagesUiModel = it.formFieldErrorMessagesUiModel.copy(
                    country = ""
                ),
                formFieldTextsUiModel = FormFieldTextsUiModel(
                    firstName = uiModel.firstName,
                    lastName = uiModel.lastName,
                    editFirmaName = uiModel.company,
                    editCompanyVat = uiModel.vatIdNumber,
                    street = uiModel.street,
                    houseNumber = uiModel.houseNumber,
                    zipCode = uiModel.zipCode,
                    city = uiModel.city,
                    phoneNumber = uiModel.phoneNumber,
                    optionalAddress = uiModel.additionalDetails
                ),
                radioGroupUiModel = mapSalutation(uiModel.salutation),
                selectedCountryName = countryCode?.countryName ?: GenderOption.values()
                    .firstOrNull { it.name.uppercase() == uiModel.countryCode?.uppercase() }?.countryName
                    .orEmpty(),
                hasSavedAddress = params.addressId.isNotNullOrEmpty()
            )
        }

        // The Boolean result is not used here; the call only refreshes the error messages shown.
        validateFields(uiModel)
    }

    /**
     * Exactly one radio button is set in every branch. Any value that fromValue does not map to
     * female or company, unknown strings included, falls back to man.
     */
    fun mapSalutation(salutation: String): RadioGroupUiModel {
        return when (Salutation.fromValue(salutation)) {
            Salutation.KEY_SALUTATION_FEMALE -> RadioGroupUiModel(
                manRadioButton = false,
                womanRadioButton = true,
                companyRadioButton = false
            )
            Salutation.KEY_SALUTATION_COMPANY -> RadioGroupUiModel(
                manRadioButton = false,
                womanRadioButton = false,
                companyRadioButton = true
            )
            else -> RadioGroupUiModel(
                manRadioButton = true,
                womanRadioButton = false,
                companyRadioButton = false
            )
        }
    }

    /**
     * A required field gets "" when filled and its localized hint when empty. Company name and VAT
     * are required only when the salutation string equals the company value, so with a female
     * salutation and an empty company both stay "". additionalDetails is never checked. The form
     * texts are written again so that state matches the input just validated.
     */
    fun validateFields(uiModel: EditAddressUiModel): Boolean {

        mutableState.update {
            it.copy(
                formFieldErrorMessagesUiModel = FormFieldErrorMessagesUiModel(
                    firstName = if (uiModel.firstName.isNotNullOrEmpty())
                        ""
                    else
                        resourceProvider.getString(R.string.edit_address_enter_first_name_hint),

                    lastName = if (uiModel.lastName.isNotNullOrEmpty())
                        ""
                    else
                        resourceProvider.getString(R.string.edit_address_enter_last_name_hint),

                    editFirmaName = if (uiModel.company.isNotNullOrEmpty() || uiModel.salutation != Salutation.KEY_SALUTATION_COMPANY.value)
                        ""
                    else
                        resourceProvider.getString(R.string.edit_address_enter_company_name_name_hint),

                    editCompanyVat = if (uiModel.vatIdNumber.isNotNullOrEmpty() || uiModel.salutation != Salutation.KEY_SALUTATION_COMPANY.value)
                        ""
                    else
                        resourceProvider.getString(R.string.edit_address_enter_company_vat_hint),

                    street = if (uiModel.street.isNotNullOrEmpty())
                        ""
                    else
                        resourceProvider.getString(R.string.edit_address_enter_street_hint),

                    houseNumber = if (uiModel.houseNumber.isNotNullOrEmpty())
                        ""
                    else
                        resourceProvider.getString(R.string.edit_address_enter_house_number_hint),

                    zipCode = if (uiModel.zipCode.isNotNullOrEmpty())
                        ""
                    else
                        resourceProvider.getString(R.string.edit_address_enter_zip_code_hint),

                    city = if (uiModel.city.isNotNullOrEmpty())
                        ""
                    else
                        resourceProvider.getString(R.string.edit_address_enter_city_hint),

                    country = if (uiModel.countryCode.isNotNullOrEmpty())
                        ""
                    else
                        resourceProvider.getString(R.string.edit_address_enter_country_hint),

                    phoneNumber = if (uiModel.phoneNumber.isNotNullOrEmpty())
                        ""
                    else
                        resourceProvider.getString(R.string.edit_address_enter_phone_number_hint),
                ),
                formFieldTextsUiModel = FormFieldTextsUiModel(
                    firstName = uiModel.firstName,
                    lastName = uiModel.lastName,
                    editFirmaName = uiModel.company,
                    editCompanyVat = uiModel.vatIdNumber,
                    street = uiModel.street,
                    houseNumber = uiModel.houseNumber,
                    zipCode = uiModel.zipCode,
                    city = uiModel.city,
                    phoneNumber = uiModel.phoneNumber,
                    optionalAddress = uiModel.additionalDetails
                )
            )
        }

        // Valid only when no error message field holds any text
        val isInputAvailable = state.value.formFieldErrorMessagesUiModel
            .let {
                // Reads each member property of the error model. Every property must hold a
                // non-null CharSequence, because the cast below fails on null or on any other type
                // added to the model.
                FormFieldErrorMessagesUiModel::class.members
                    .filterIsInstance<KProperty1<FormFieldErrorMessagesUiModel, *>>()
                    .none { property ->
                        val value = property.get(it) as CharSequence
                        // A single non-empty message, such as the city hint, makes the result
                        // false.
                        value.isNotEmpty()
                    }
            }

        return isInputAvailable
    }

    companion object {
        /**
         * Both null and "" count as empty, while whitespace such as " " counts as filled.
         */
        private fun CharSequence?.isNotNullOrEmpty(): Boolean {
            return this != null && this.isNotEmpty()
        }
    }
}
