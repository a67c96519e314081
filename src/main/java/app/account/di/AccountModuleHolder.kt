package app.account.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object AccountModuleHolder {
    /**
     * Definitions resolve lazily when requested, so the order of entries here does not matter.
     * Each viewModel entry yields one instance per view model owner.
     */
    val accountModule = module {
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
    }
}
