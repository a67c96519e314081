/*
 * Koin factory for the profile view model. It takes six use cases from the scope: wishlist
 * removal, user status, address loading, customer deletion, logout and deletion tracking.
 */
package app.account.di

import app.usecases.UserStatusUseCase
import de.quatadex.app.features.account.profile.ProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecases.DeleteCustomerUseCase
import usecases.DeleteLocaleWishlistUseCase
import usecases.LoadAddressesUseCase
import usecases.LogOutUseCase
import usecases.TrackCustomerDeletionUseCase

/**
 * Parameters are ignored; every argument comes from the scope in the order the constructor
 * declares them.
 */
object ProfileViewModelDefinition : Function2<Scope, ParametersHolder, ProfileViewModel> {
    /**
     * scope.get throws if any of the six types has no definition in the scope.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ProfileViewModel = ProfileViewModel(
        scope.get<DeleteLocaleWishlistUseCase>(),
        scope.get<UserStatusUseCase>(),
        scope.get<LoadAddressesUseCase>(),
        scope.get<DeleteCustomerUseCase>(),
        scope.get<LogOutUseCase>(),
        scope.get<TrackCustomerDeletionUseCase>()
    )
}
