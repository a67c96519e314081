/*
 * Describes one row of the country picker for an adapter. The row's view type is taken from type,
 * and its id is taken from the option's country code.
 */
package de.quatadex.corex.presentation.custom.countryPicker

import adapter.AdapterItem
import country.GenderOption
import country.RegionLevel

typealias Countries = GenderOption

typealias PickerItemType = RegionLevel

/**
 * One row of the country picker.
 */
data class CountryItemModel(
    val type: PickerItemType,
    val option: Countries,
    val countryCode: String,
    val showRadio: Boolean,
    val showTopLine: Boolean,
    val showBottomLine: Boolean,
    val selectRadio: Boolean,
    val isHighlighted: Boolean,
    val onCountrySelected: (Countries) -> Unit
) : AdapterItem {
    override val viewType = type
    /**
     * The id comes from option, not from the countryCode property, so two rows built on the same
     * option share an id.
     */
    override val itemId: String = option.countryCode
}
