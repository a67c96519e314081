package app.energy

import androidx.annotation.DrawableRes

/**
 * Groups energy attributes under a single drawable icon.
 */
data class EnergyAttrGroupUiModel(
    @DrawableRes val icon: Int,
    val attr: List<EnergyAttr>
) {
    // The product details screen reads the attributes as attrs.
    val attrs: List<EnergyAttr> get() = attr
}
