/*
 * Shows a SubSectionItem's title as a header row. It ignores params and binds no click, and any
 * item that is not a SubSectionItem throws ClassCastException.
 */
package app.garage

import app.databinding.SubSectionItemBinding
import de.quatadex.app.domain.models.GarageListItem
import de.quatadex.app.domain.models.SubSectionItem

class SubSectionViewHolder(private val binding: SubSectionItemBinding) :
    BaseGarageViewHolder(binding.root) {

    override fun bind(
        item: GarageListItem,
        params: Map<String, String>?,
        listener: (GarageListItem) -> Unit
    ) {
        binding.title.text = (item as SubSectionItem).title
    }
}
