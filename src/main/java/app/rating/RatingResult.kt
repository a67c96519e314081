package app.rating

/** Ratings of one product, in label order. */
data class RatingResult(val ratings: List<RatingAttribute<*>>) {
    // The product details screen's name for the ratings.
    val attributes: List<RatingAttribute<*>> get() = ratings
}
