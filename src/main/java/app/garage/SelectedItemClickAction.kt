/*
 * On a click, copies the adapter's selected item into the view model's items value, and does
 * nothing while no item is selected.
 */
package app.garage

import android.view.View
import de.quatadex.app.features.garage.ui.GarageKbaSelectListDialogFragment

class SelectedItemClickAction(private val fragment: GarageKbaSelectListDialogFragment): Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.adapter.selectedItem?.let { fragment.viewModel.items.value = it }
    }
}
