/*
 * Holds the registration screen's UI state in a MutableStateFlow whose initial value takes
 * redirect visibility from the navigation arguments and starts the validation box in a fixed grey
 * color resource. The sign-up, customer, tracking and resource dependencies are kept as
 * constructor properties.
 */
package de.quatadex.app.features.account.registration

import de.quatadex.app.R
import de.quatadex.corex.presentation.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import registration.RegistrationUiState
import registration.RegistrationViewAction
import resources.ResourceProvider
import app.usecases.account.GetCurrentCustomerUseCase
import app.usecases.account.SignUpUseCase
import app.usecases.account.TrackerHolder

class RegistrationViewModel(
    val params: RegistrationNavArgs,
    val signUpUseCase: SignUpUseCase,
    val getCurrentCustomerUseCase: GetCurrentCustomerUseCase,
    val trackAccountCreationUseCase: TrackerHolder,
    val resourceProvider: ResourceProvider
) : BaseViewModel<RegistrationViewAction>() {

    val _colorState =
        MutableStateFlow(
            RegistrationUiState(
                redirectVisibility = params.redirectVisibility,
                validationBoxColor = R.color.french_grey,
            )
        )
    /**
     * This holds the same flow object as _colorState, not a snapshot, so every value set through
     * either name is seen through both.
     */
    val colorStateCopy = _colorState

}
