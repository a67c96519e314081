/*
 * Collects the view model's event stream and shows a bottom sheet for each emitted value,
 * suspending while collecting.
 */
package app.productlist

import de.quatadex.app.features.catalog.ui.productslist.ProductListFragment
import de.quatadex.corex.presentation.custom.garlelio.RalraVikBottomSheet

suspend fun ProductListFragment.listen() {
    viewModel.ralraVikEvent.collect {
        RalraVikBottomSheet.show(
            it,
            childFragmentManager
        )
    }
}
