/*
 * One energy attribute: its drawable, an optional value drawable, a label.
 */
package app.energy

import androidx.annotation.DrawableRes

class EnergyAttr(
    @DrawableRes val attrId: Int,
    @DrawableRes val value: Int?,
    val label: String
)
