/*
 * Turns the current customer's company data into display text once, when the view model is
 * created. All values are read in init from GetCurrentCustomerUseCase, and nothing here writes to
 * the flow afterwards, so the state keeps the snapshot taken at creation. The service data use
 * case is held as a public property so the fragment can read contact data from it.
 */
package de.quatadex.app.features.account.business

import accountcontact.CompanyInformationUiState
import app.usecases.account.GetCurrentCustomerUseCase
import de.quatadex.app.R
import de.quatadex.corex.presentation.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import resources.ResourceProvider
import app.usecases.GetCustomerServiceDataUseCase
import app.viewaction.BaseView
import app.viewaction.BaseViewAction

class CompanyInformationViewModel(
    getCurrentCustomerUseCase: GetCurrentCustomerUseCase,
    val resourceProvider: ResourceProvider,
    val customerServiceDataUseCase: GetCustomerServiceDataUseCase
) : BaseViewModel<BaseViewAction<out BaseView>>() {

    private val uiState: MutableStateFlow<CompanyInformationUiState>
    /**
     * This exposes the same instance as uiState, which is assigned at the end of init.
     */
    val state: MutableStateFlow<CompanyInformationUiState>

    init {
        // This placeholder stands in for any missing value, so a null customer or company turns
        // every field into it.
        val emptyResource = resourceProvider.getString(R.string.company_info_empty)
        val currentUser = getCurrentCustomerUseCase.getCurrentCustomer()
        uiState = MutableStateFlow(
            CompanyInformationUiState(
                companyInfoName = currentUser?.company?.name ?: emptyResource,
                companyInfoLegalForm = currentUser?.company?.legalForm ?: emptyResource,
                companyInfoVatNumber = currentUser?.company?.vatNumber ?: emptyResource,
                companyInfoManagingDirector = currentUser?.company?.managingDirector ?: emptyResource,
                companyInfoAddress = run {
                    // Missing address parts fall back to emptyResource,
                    // like the other company fields.
                    val address = currentUser?.company?.companyAddress
                    // Optional address lines, each followed by a separator
                    val addressLines = StringBuilder("").also {
                        // When the address is null, isNullOrEmpty is true, so both optional lines
                        // are skipped and the builder stays empty.
                        if (!address?.extraInformation.isNullOrEmpty()) {
                            it.append(address?.extraInformation).append(", ")
                        }
                        if (!address?.state.isNullOrEmpty()) {
                            it.append(address?.state).append(", ")
                        }
                    }
                    // For example, extraInformation "Building B" and an empty state give "Building
                    // B, " as the second of five format arguments, placed between street and zip
                    // code.
                    String.format(
                        resourceProvider.getString(R.string.company_info_address_fill),
                        address?.street ?: emptyResource,
                        addressLines.toString(),
                        address?.zipCode ?: emptyResource,
                        address?.province ?: emptyResource,
                        address?.country ?: emptyResource
                    )
                },
                companyInfoPhoneNumber = currentUser?.company?.phoneNumber ?: emptyResource
            )
        )
        // This assignment must come after uiState is initialized, since the val takes that flow's
        // value.
        state = uiState
    }

}
