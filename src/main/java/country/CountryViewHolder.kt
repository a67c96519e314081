package country

import adapter.AdapterDelegate
import adapter.AdapterItem
import app.databinding4.ItemViewCountryBinding
import de.quatadex.corex.presentation.custom.countryPicker.CountryItemModel

/**
 * One country row: flag and name; a click selects the country. The selected row is marked as
 * selected and highlighted.
 */
class CountryViewHolder(binding: ItemViewCountryBinding) :
    AdapterDelegate<CountryItemModel, ItemViewCountryBinding>(binding) {

    override fun bind(item: AdapterItem, callback: ((AdapterItem) -> Unit)?) {
        val model = item as CountryItemModel
        binding.countryName.text = model.option.countryName
        binding.countryFlag.setImageResource(model.option.iconRes)
        binding.root.isSelected = model.selectRadio
        binding.root.isActivated = model.isHighlighted
        binding.root.setOnClickListener { model.onCountrySelected(model.option) }
    }
}
