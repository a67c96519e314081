package app.rating

/** Ratings of one product, in label order. */
data class RatingResult(val ratings: List<RatingAttribute<*>>)
