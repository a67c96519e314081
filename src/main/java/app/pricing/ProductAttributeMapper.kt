/*
 * Turns a product's attributes into a RatingResult. A product whose genartNumber is outside a
 * fixed set gets an empty result. Otherwise four known attribute ids become rating objects, their
 * letter or number values are parsed into RatingClass, and RatingAttributeComparator orders the
 * list.
 */
package app.pricing

import de.quatadex.app.domain.models.Product
import app.rating.RatingAttribute
import app.rating.RatingClass
import app.rating.RatingResult

class ProductAttributeMapper {

    private val ratingAttributeIds = listOf(10033, 10034, 10035)

    private val allowedRatingTypes = listOf(
        RatingAttribute.FuelEfficiency::class.java,
        RatingAttribute.WetGrip::class.java,
        RatingAttribute.RollingNoise::class.java,
        RatingAttribute.ExternalRollingNoise::class.java
    )

    fun extractRatings(product: Product): RatingResult {
        // Ratings are only extracted for the listed generic article numbers
        if (product.genartNumber !in ratingAttributeIds) {
            return RatingResult(emptyList())
        }

        // Attributes with any other id are dropped by mapNotNull. Repeats of a known id are kept,
        // so two matching attributes give two ratings. External rolling noise keeps its raw string
        // instead of a parsed class.
        val ratings = product.nonTopAttributes.mapNotNull { attribute ->
            when (attribute.id) {
                "fuel_efficiency_class_1604" -> RatingAttribute.FuelEfficiency(parseRatingClass(attribute.value))
                "wet_grip_class_1605" -> RatingAttribute.WetGrip(parseRatingClass(attribute.value))
                "external_rolling_noise_dba_1606" -> RatingAttribute.ExternalRollingNoise(attribute.value.orEmpty())
                "rolling_noise_emission_class_3989" -> RatingAttribute.RollingNoise(parseRatingClass(attribute.value))
                else -> null
            }
        }.filter { it::class.java in allowedRatingTypes }
            .sortedWith(comparator = RatingAttributeComparator())

        return RatingResult(ratings)
    }

    /**
     * Letters match in either case, but number words match only in lowercase. For example, "c"
     * gives C and "two" gives TWO, while "Two" and null give NOT_APPLICABLE.
     */
    private fun parseRatingClass(rating: String?): RatingClass {
        return when (rating) {
            "A", "a" -> RatingClass.A
            "B", "b" -> RatingClass.B
            "C", "c" -> RatingClass.C
            "D", "d" -> RatingClass.D
            "E", "e" -> RatingClass.E
            "F", "f" -> RatingClass.F
            "G", "g" -> RatingClass.G
            "1", "one" -> RatingClass.ONE
            "2", "two" -> RatingClass.TWO
            "3", "three" -> RatingClass.THREE
            else -> RatingClass.NOT_APPLICABLE
        }
    }
}
