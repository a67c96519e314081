/*
 * Creates ViewModels from CreationExtras by finding the initializer registered for the requested
 * class; the create overload without extras always throws, so callers must supply CreationExtras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The fold invokes every initializer whose class matches and keeps the last result, and no
        // match throws IllegalArgumentException.
        return initializers.fold(null as ViewModel?) { viewModel, initializer ->
            if (initializer.viewModelClass == modelClass) {
                initializer.initializer(extras) as? ViewModel
            } else viewModel
        } as? T ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
    }
}
