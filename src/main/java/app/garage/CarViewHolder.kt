/*
 * Binds a Car row: it shows the formatted title, marks the row as selected when its id matches the
 * "typId" entry in params, and makes the row clickable.
 */
package app.garage

import android.view.View
import app.databinding.CarItemBinding
import de.quatadex.app.domain.models.GarageListItem
import de.quatadex.app.domain.models.refactor.car.Car

class CarViewHolder(private val binding: CarItemBinding) :
    BaseGarageViewHolder(binding.root) {

    override fun bind(
        item: GarageListItem,
        params: Map<String, String>?,
        listener: (GarageListItem) -> Unit
    ) {
        // When params is null, the selection icon keeps whatever visibility the recycled view
        // already had.
        params?.let {
            binding.selectionIcon.visibility =
                if (item.id == it["typId"]) View.VISIBLE else View.INVISIBLE
        }

        val text = (item as Car).titleFormatted
        binding.title.text = text

        bindClick(item, listener)
    }
}
