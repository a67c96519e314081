package app.rating

/** Rating classes of the EU tyre label: letters A-G, noise classes 1-3. */
enum class RatingClass {
    A, B, C, D, E, F, G, ONE, TWO, THREE, NOT_APPLICABLE
}
