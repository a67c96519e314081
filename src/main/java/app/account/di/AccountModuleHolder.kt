/*
 * Registers the account feature with Koin. Each viewModel entry hands the creation of one screen's
 * view model to a definition object, which resolves that view model's dependencies from the scope.
 * The factory entries supply the use cases those definitions request. Every use case here is a
 * factory, so each get() for one builds a new instance instead of sharing one. The module only
 * declares bindings; nothing is created until a view model or use case is requested.
 */
package app.account.di

import app.analytics.FirebaseTracker
import app.viewaction.BaseView
import app.viewaction.BaseViewAction
import de.quatadex.corex.presentation.BaseViewModel
import app.parcels.ParcelDetailUseCase
import app.usecases.account.UpdateCustomerDataUseCase
import customertracking.IsDisplayOfCustomerTrackingDataEnabledUseCase
import orderusecases.CreateOrderModelItemsUseCase
import parcel.GetOrderParcelOverviewStatusUseCase
import usecase.TrackFAQButtonUseCase
import usecases.AddOrChangeAddressUseCase
import usecases.DeleteCustomerAddressUseCase
import usecases.DeleteCustomerUseCase
import usecases.DeleteLocaleWishlistUseCase
import usecases.GatekeeperCache
import usecases.GetCustomerAddressUseCase
import usecases.GetUserIdUseCase
import usecases.LoadAddressesUseCase
import usecases.LogOutUseCase
import usecases.TrackCustomerDeletionUseCase
import usecases.TrackPasswordResetUseCase
import usecases.TrackUpdatePasswordFailedUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object AccountModuleHolder {
    /**
     * The module value is built once, when the holder object is first accessed, and it has to be
     * loaded into Koin before any of these view models is requested.
     */
    val accountModule = module {
        // Each definition object is a function of scope and parameters, so it can read navigation
        // arguments from the parameters, as EditAddressViewModelDefinition does.
        viewModel(definition = AccountDashboardViewModelDefinition)
        viewModel(definition = RegistrationViewModelDefinition)
        viewModel(definition = ProfileViewModelDefinition)
        viewModel(definition = ChangePasswordViewModelDefinition)
        viewModel(definition = PersonalDataViewModelDefinition)
        viewModel(definition = ChangeEmailViewModelDefinition)
        viewModel(definition = SettingViewModelDefinition)
        viewModel(definition = EditAddressViewModelDefinition)
        viewModel(definition = CompanyInformationViewModelDefinition)
        viewModel(definition = OrderDetailsViewModelDefinition)
        viewModel(definition = OrderListViewModelDefinition)
        viewModel(definition = LoginToAccountViewModelDefinition)
        viewModel(definition = ForgotPasswordViewModelDefinition)
        viewModel(definition = BusinessAccountInformationViewModelDefinition)
        viewModel(definition = ServiceViewModelDefinition)
        viewModel(definition = NotificationsSettingsViewModelDefinition)
        viewModel(definition = PrivacyViewModelDefinition)
        // The service web view (imprint, privacy, terms) asks for the plain base view model.
        viewModel { BaseViewModel<BaseViewAction<BaseView>>() }
        // Use cases only the account screens ask for.
        factory { DeleteLocaleWishlistUseCase(get()) }
        factory { LogOutUseCase(get()) }
        factory { LoadAddressesUseCase(get()) }
        factory { DeleteCustomerUseCase(get()) }
        factory { GetUserIdUseCase(get()) }
        factory { GetCustomerAddressUseCase(get()) }
        factory { DeleteCustomerAddressUseCase(get()) }
        factory { AddOrChangeAddressUseCase(get()) }
        factory { UpdateCustomerDataUseCase(get()) }
        // GatekeeperCache takes two resolved dependencies, and Koin infers their types from its
        // constructor.
        factory { GatekeeperCache(get(), get()) }
        // The explicit FirebaseTracker type argument fixes which binding these tracking use cases
        // receive.
        factory { TrackCustomerDeletionUseCase(get<FirebaseTracker>()) }
        factory { TrackUpdatePasswordFailedUseCase(get<FirebaseTracker>()) }
        factory { TrackPasswordResetUseCase(get<FirebaseTracker>()) }
        factory { TrackFAQButtonUseCase(get(), get()) }
        // These use cases take no constructor arguments, so each request just creates a new
        // instance.
        factory { IsDisplayOfCustomerTrackingDataEnabledUseCase() }
        factory { CreateOrderModelItemsUseCase() }
        factory { ParcelDetailUseCase(get()) }
        factory { GetOrderParcelOverviewStatusUseCase(get()) }
    }
}
