/*
 * Binds a manufacturer row. It shows the name, marks the row when its id matches "carMakerId" in
 * params, and loads the logo through CategoryPathHelper when an image url exists; the row is then
 * made clickable.
 */
package app.garage

import android.view.View
import app.databinding3.SimpleItemBinding
import app.ui.CategoryPathHelper
import de.quatadex.app.domain.models.GarageListItem
import de.quatadex.app.domain.models.Manufacturer

class ManufacturerViewHolder(private val binding: SimpleItemBinding) :
    BaseGarageViewHolder(binding.rootLayout) {

    override fun bind(
        item: GarageListItem,
        params: Map<String, String>?,
        listener: (GarageListItem) -> Unit
    ) {
        val manufacturer = item as Manufacturer
        val text = manufacturer.name
        binding.labelText.text = text

        val logoUrl = manufacturer.imageUrl

        // When params is null, the marker keeps the visibility the recycled view already had.
        params?.let {
            binding.iconView.visibility =
                if (item.id == it["carMakerId"]) View.VISIBLE else View.INVISIBLE
        }

        // The logo view is made visible only for a non-null imageUrl. A null url hides it, as the
        // layout inflates it.
        if (logoUrl != null) {
            binding.manufacturerImageId.visibility = View.VISIBLE
            CategoryPathHelper.loadImage(binding.manufacturerImageId, logoUrl)
        } else {
            // INVISIBLE still takes up layout space. Resetting the logo matters because a recycled
            // view may still show the previous row's logo.
            binding.manufacturerImageId.visibility = View.INVISIBLE
        }

        bindClick(item, listener)
    }
}
