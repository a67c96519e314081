/*
 * Item factory that inflates the branch availability row without attaching it to the parent, and
 * wraps it in a BranchAvailabilityViewHolder for WarehouseStockItemUiModel items.
 */
package app.productcard

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.selection.ItemViewFactory
import app.ui.selection.ItemViewHolder
import de.quatadex.app.R
import de.quatadex.app.domain.models.WarehouseStockItemUiModel

class BranchAvailabilityAdapter : ItemViewFactory<WarehouseStockItemUiModel>() {
    override fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<WarehouseStockItemUiModel> =
            LayoutInflater.from(parent.context).inflate(R.layout.itemview_branch_availability, parent, false)
                    .let { BranchAvailabilityViewHolder(it) }
}
