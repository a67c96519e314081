/*
 * Holds the customer-service-data use case as a public property, which the fragment calls
 * directly; it adds no state or methods of its own.
 */
package de.quatadex.app.features.account.business

import de.quatadex.corex.presentation.BaseViewModel
import app.usecases.GetCustomerServiceDataUseCase
import app.viewaction.BaseView
import app.viewaction.BaseViewAction

class BusinessAccountInformationViewModel(val getCustomerServiceDataUseCase: GetCustomerServiceDataUseCase) :
    BaseViewModel<BaseViewAction<out BaseView>>()
