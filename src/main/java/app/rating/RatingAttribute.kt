package app.rating

/**
 * One tyre label rating (EU tyre label), as extracted by app.pricing.ProductAttributeMapper.
 */
sealed class RatingAttribute<T>(val value: T) {
    class FuelEfficiency(value: RatingClass) : RatingAttribute<RatingClass>(value)
    class WetGrip(value: RatingClass) : RatingAttribute<RatingClass>(value)
    class RollingNoise(value: RatingClass) : RatingAttribute<RatingClass>(value)
    class ExternalRollingNoise(value: String) : RatingAttribute<String>(value)
}
