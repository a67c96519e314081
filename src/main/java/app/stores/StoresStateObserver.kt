/*
 * Turns the warehouse list state into what the branch-availability dialog shows. For each Resource
 * it shows exactly one of three views: the error message, the progress frame or the data
 * container. On success it builds a WarehouseStockUiModel from the dialog's product and garage
 * entry and the warehouses. It then sets up the branches RecyclerView, writes the product headline
 * and fills a SelectionAdapter with the model's items. Every view is found again through the
 * dialog's root view on each change.
 */
package app.stores

import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ui.Resource
import app.presentation.extensions.toSpannedLegacy
import app.productcard.BranchAvailabilityAdapter
import app.ui.selection.SelectionAdapter
import de.quatadex.app.R
import de.quatadex.app.domain.models.Warehouse
import de.quatadex.app.domain.models.WarehouseStockUiModel
import de.quatadex.app.features.catalog.ui.common.EnquireProductAvailabilityInBranchesDialog
import de.quatadex.app.util.HtmlTextView

class StoresStateObserver(private val dialog: EnquireProductAvailabilityInBranchesDialog) :
    Observer<Resource<List<Warehouse>>> {
    override fun onChanged(data: Resource<List<Warehouse>>) {
        // Each branch sets all three containers explicitly, so the shown view depends only on the
        // latest Resource and not on the one before.
        when (data) {
            is Resource.Failure -> {
                dialog.requireView().findViewById<TextView>(R.id.errorMessageView).isVisible = true
                dialog.requireView().findViewById<FrameLayout>(R.id.stores_progressbar).isVisible = false
                dialog.requireView().findViewById<LinearLayout>(R.id.dataContainerLayout).isVisible = false
            }
            is Resource.Loading -> {
                dialog.requireView().findViewById<TextView>(R.id.errorMessageView).isVisible = false
                dialog.requireView().findViewById<FrameLayout>(R.id.stores_progressbar).isVisible = true
                dialog.requireView().findViewById<LinearLayout>(R.id.dataContainerLayout).isVisible = false
            }
            is Resource.Success -> {
                dialog.requireView().findViewById<FrameLayout>(R.id.stores_progressbar).isVisible = false
                dialog.requireView().findViewById<TextView>(R.id.errorMessageView).isVisible = false
                dialog.requireView().findViewById<LinearLayout>(R.id.dataContainerLayout).isVisible = true
                // The model combines the dialog's product and garage entry with the loaded
                // warehouses, and its items feed the adapter below.
                val warehouseStockUiModel = WarehouseStockUiModel(
                    dialog.product,
                    dialog.garageEntry,
                    data.data
                )
                // The layout manager is replaced, and old dividers are removed before one is
                // added, so repeated Success values do not stack dividers. The matching indices
                // are collected from the highest down. For example, with dividers at 0 and 2 and
                // another decoration at 1, index 2 is removed before 0, so index 0 still points at
                // the right divider.
                dialog.requireView().findViewById<RecyclerView>(R.id.dialog_branches_recyclerview).let { branchesList ->
                    branchesList.layoutManager = LinearLayoutManager(branchesList.context)
                    (branchesList.itemDecorationCount - 1 downTo 0).filter { branchesList.getItemDecorationAt(it) is DividerItemDecoration }.forEach { branchesList.removeItemDecorationAt(it) }
                    // The divider uses the padded drawable. The !! throws if that resource cannot
                    // be loaded.
                    branchesList.addItemDecoration(DividerItemDecoration(branchesList.context, DividerItemDecoration.VERTICAL).apply {
                        setDrawable(ContextCompat.getDrawable(branchesList.context, R.drawable.dividerdrawable_w_padding)!!)
                    })
                    // The name is HTML-encoded because the formatted string is parsed as HTML; a
                    // name like "A&B" becomes "A&amp;B" and shows literally instead of as markup.
                    dialog.requireView().findViewById<HtmlTextView>(R.id.product_name).text =
                        (branchesList.context.getString(
                            R.string.enquire_dialog_product_availability,
                            TextUtils.htmlEncode(dialog.product.name)
                        )).toSpannedLegacy()
                    // A new adapter is created on every Success, with BranchAvailabilityAdapter
                    // wrapped in SelectionAdapter and given the model's items.
                    branchesList.adapter = SelectionAdapter(BranchAvailabilityAdapter()).apply {
                        submitList(warehouseStockUiModel.items)
                    }
                }
            }
        }
    }
}
