package energylabel

import app.energy.EnergyAttr
import app.energy.EnergyAttrGroupUiModel
import app.rating.RatingAttribute
import app.rating.RatingClass
import app.rating.RatingResult
import de.quatadex.app.R

/**
 * The EU tyre label block of the product details screen: one group with a line per rating
 * (fuel efficiency, wet grip, rolling noise class and level), each with its class as text.
 * No ratings give no group.
 */
fun mapEnergyLabels(ratings: RatingResult): List<EnergyAttrGroupUiModel> {
    if (ratings.ratings.isEmpty()) return emptyList()
    val attrs = ratings.ratings.map { rating ->
        val title = when (rating) {
            is RatingAttribute.FuelEfficiency -> R.string.energy_label_fuel_efficiency
            is RatingAttribute.WetGrip -> R.string.energy_label_wet_grip
            is RatingAttribute.RollingNoise -> R.string.energy_label_rolling_noise_class
            is RatingAttribute.ExternalRollingNoise -> R.string.energy_label_rolling_noise
        }
        val label = when (val value = rating.value) {
            is RatingClass -> if (value == RatingClass.NOT_APPLICABLE) "-" else value.name
            else -> value.toString()
        }
        EnergyAttr(title, null, label)
    }
    return listOf(EnergyAttrGroupUiModel(R.drawable.ic_info_grey, attrs))
}
