/*
 * Shows a RalraVikBottomSheet for each Int the flow emits, using the fragment's child fragment
 * manager.
 */
package de.quatadex.app.features.catalog.ui.productdetails

import de.quatadex.corex.presentation.custom.garlelio.RalraVikBottomSheet
import kotlinx.coroutines.flow.FlowCollector

internal class RalraVikCollector<T : Int>(private val fragment: ProductDetailsFragment) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        RalraVikBottomSheet.show(value, fragment.childFragmentManager)
    }
}
