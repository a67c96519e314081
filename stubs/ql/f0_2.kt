// Stand-in for Koin's view model lookup under its obfuscated name (f0_2.m = resolveViewModel for an owner).
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ql

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

object f0_2 {
    @JvmStatic
    fun <T : ViewModel> m(
        owner: ViewModelStoreOwner,
        clazz: KClass<T>,
        qualifier: Qualifier?,
        parameters: ParametersDefinition?,
        scope: Scope
    ): T = resolveViewModel(
        clazz,
        owner.viewModelStore,
        null,
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty,
        qualifier,
        scope,
        parameters
    )
}
