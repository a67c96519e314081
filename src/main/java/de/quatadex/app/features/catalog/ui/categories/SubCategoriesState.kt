package de.quatadex.app.features.catalog.ui.categories

import androidx.core.view.isVisible
import app.common.ui.Resource
import de.quatadex.app.R
import de.quatadex.app.presentation.ui.errors.AppErrorView
import de.quatadex.app.presentation.ui.loading.AppLoadingView

/**
 * Shows the load state of the subcategories: the spinner while loading, the error view (through
 * onError) after a failure, neither once they are shown.
 */
internal fun SubCategoriesFragment.setState(resource: Resource<*>) {
    val progress = requireView().findViewById<AppLoadingView>(R.id.subcategories_progressbar)
    val errorView = requireView().findViewById<AppErrorView>(R.id.subcategories_error)
    when (resource) {
        is Resource.Loading -> {
            errorView.isVisible = false
            progress.show()
        }
        is Resource.Success -> {
            errorView.isVisible = false
            progress.hide()
        }
        is Resource.Failure -> {
            progress.hide()
            onError(resource.error)
        }
    }
}
