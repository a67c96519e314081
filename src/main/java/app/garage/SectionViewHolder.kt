/*
 * Shows a SectionItem's title as a header row. It ignores params and binds no click, and any item
 * that is not a SectionItem throws ClassCastException.
 */
package app.garage

import app.databinding.LayoutSectionBinding
import de.quatadex.app.domain.models.GarageListItem
import de.quatadex.app.domain.models.SectionItem

class SectionViewHolder(private val binding: LayoutSectionBinding) :
    BaseGarageViewHolder(binding.root) {

    override fun bind(
        item: GarageListItem,
        params: Map<String, String>?,
        listener: (GarageListItem) -> Unit
    ) {
        binding.title.text = (item as SectionItem).title
    }
}
