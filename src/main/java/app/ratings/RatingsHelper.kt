package app.ratings

import app.rating.RatingResult
import energylabel.mapEnergyLabels

/** The product list's name for the energy label groups of a product's ratings. */
object RatingsHelper {
    fun toList(ratings: RatingResult) = mapEnergyLabels(ratings)
}
