/*
 * Binds one garage row. The title comes from the item, and the selection icon is visible only when
 * the item id equals the config's "modeleId" value.
 */
package app.garage

import android.view.View
import de.quatadex.app.domain.models.GarageListItem
import de.quatadex.app.domain.models.ManufacturerModel
import app.databinding.CarItemBinding

class GarageListViewHolder(private val binding: CarItemBinding) :
    BaseGarageViewHolder(binding.root) {

    override fun bind(
        item: GarageListItem,
        garageModuleConfig: Map<String, String>?,
        listener: (GarageListItem) -> Unit
    ) {
        if (garageModuleConfig != null) {
            binding.selectionIcon.visibility =
                if (item.id == garageModuleConfig["modeleId"]) View.VISIBLE else View.INVISIBLE
        }
        // Any GarageListItem that is not a ManufacturerModel makes this cast throw
        // ClassCastException.
        binding.title.text = (item as ManufacturerModel).title
        bindClick(item, listener)
    }
}
