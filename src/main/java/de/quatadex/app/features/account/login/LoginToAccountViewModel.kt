/*
 * Holds the login screen's dependencies, which are injected together with the nav args. It also
 * holds the UI state flow, whose starting value comes from those args.
 */
package de.quatadex.app.features.account.login

import app.usecases.account.GetCurrentCustomerUseCase
import app.usecases.account.PrepareGarageUseCase
import app.usecases.account.ShippingService
import app.cart.usecases.ClearCartUseCase
import app.cart.usecases.ObserveCartUseCase
import de.quatadex.app.R
import de.quatadex.corex.presentation.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import oc.LoginToAccountUiState
import oc.LoginToAccountViewAction
import app.auth.AuthService
import resources.ResourceProvider
import app.usecases.UserFlagUseCase
import app.usecases.UserStatusUseCase

class LoginToAccountViewModel(
    val params: LoginToAccountNavArgs,
    val getCurrentCustomerUseCase: GetCurrentCustomerUseCase,
    val isUserB2BUseCase: UserStatusUseCase,
    val logInUseCase: AuthService,
    val trackLoginUseCase: ShippingService,
    val prepareGarageUseCase: PrepareGarageUseCase,
    val refreshCartUseCase: ClearCartUseCase,
    val observeCartUseCase: ObserveCartUseCase,
    val isUserLoggedInUseCase: UserFlagUseCase,
    val resourceProvider: ResourceProvider
) : BaseViewModel<LoginToAccountViewAction>() {

    /**
     * Starts with redirectVisibility copied from params and the french_grey validation colour. The
     * fragment focuses the password field while redirectVisibility is true.
     */
    private val _uiState = MutableStateFlow(
        LoginToAccountUiState(
            redirectVisibility = params.redirectVisibility,
            validationBoxColor = R.color.french_grey
        )
    )

    /**
     * Same object as _uiState and typed as MutableStateFlow, so the fragment's collector receives
     * every value written through either name.
     */
    val uiState = _uiState
}
