/*
 * Maps shopping cart group codes to enum constants and their label resources.
 */
package de.quatadex.app.domain.models

import androidx.annotation.StringRes

import de.quatadex.app.R

enum class GroupType(val value: String, @StringRes val labelResId: Int){
    CarSpecific("CARSPECIFIC", R.string.shoppingcart_group_label_car_specific),
    Universal("UNIVERSAL", R.string.shoppingcart_group_label_universal),
    UnGrouped("Ungrouped", R.string.shoppingcart_group_label_ungrouped);

    companion object {
        private val map = GroupType.values().associateBy(GroupType::value)
        /**
         * The lookup is case-sensitive, so null or an unmatched code such as "UNGROUPED" gives
         * Universal.
         */
        fun fromValue(value: String?): GroupType = map[value] ?: Universal
    }
}
