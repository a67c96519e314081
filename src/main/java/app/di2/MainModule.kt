/*
 * Koin bindings for the main screen: the activity view model is built by MainViewModelDefinition
 * from the scope and its parameters, while the deep link lookup and the discount code error mapper
 * are factories, so each request gets a new instance.
 */
package app.di2

import de.quatadex.app.domain.models.AppError.DiscountCodeError
import deeplink.GetDeeplinkTargetUseCase
import mappers.DiscountCodeErrorMessageMapper
import mappers.DiscountCodeErrorToErrorMessageMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val MainModule = module {
    viewModel { MainViewModelDefinition.invoke(this, it) }
    // The deep link target lookup MainActivityViewModel is built with.
    factory { GetDeeplinkTargetUseCase() }
    factory<DiscountCodeErrorToErrorMessageMapper<DiscountCodeError, Pair<String, String>>> {
        DiscountCodeErrorMessageMapper(get())
    }
}
