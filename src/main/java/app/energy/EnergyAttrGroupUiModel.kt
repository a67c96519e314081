package app.energy

import androidx.annotation.DrawableRes

/**
 * Groups energy attributes under a single drawable icon.
 */
data class EnergyAttrGroupUiModel(
    @DrawableRes val icon: Int,
    val attr: List<EnergyAttr>
)
