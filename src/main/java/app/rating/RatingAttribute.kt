package app.rating

/**
 * One tyre label rating (EU tyre label), as extracted by app.pricing.ProductAttributeMapper.
 */
sealed class RatingAttribute<T>(val value: T) {
    class FuelEfficiency(value: RatingClass) : RatingAttribute<RatingClass>(value)
    class WetGrip(value: RatingClass) : RatingAttribute<RatingClass>(value)
    class RollingNoise(value: RatingClass) : RatingAttribute<RatingClass>(value)
    class ExternalRollingNoise(value: String) : RatingAttribute<String>(value)

    /** The product attribute the rating was read from (see ProductAttributeMapper). */
    val id: String
        get() = when (this) {
            is FuelEfficiency -> "fuel_efficiency_class_1604"
            is WetGrip -> "wet_grip_class_1605"
            is RollingNoise -> "rolling_noise_emission_class_3989"
            is ExternalRollingNoise -> "external_rolling_noise_dba_1606"
        }
}
