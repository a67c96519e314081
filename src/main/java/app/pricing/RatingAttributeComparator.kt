/*
 * Ranks rating subtypes in a fixed order: fuel efficiency, wet grip, rolling noise, then external
 * rolling noise. Two attributes of the same subtype compare equal, so a stable sort keeps their
 * input order.
 */
package app.pricing

import app.rating.RatingAttribute

class RatingAttributeComparator : Comparator<RatingAttribute<*>> {
    override fun compare(o1: RatingAttribute<*>, o2: RatingAttribute<*>): Int {
        // With no else branch, this when must cover every subtype. For example, WetGrip against
        // FuelEfficiency gives compareValues(1, 0), a positive result.
        val comparable1 = when (o1) {
            is RatingAttribute.FuelEfficiency -> 0
            is RatingAttribute.WetGrip -> 1
            is RatingAttribute.RollingNoise -> 2
            is RatingAttribute.ExternalRollingNoise -> 3
        }
        val comparable2 = when (o2) {
            is RatingAttribute.FuelEfficiency -> 0
            is RatingAttribute.WetGrip -> 1
            is RatingAttribute.RollingNoise -> 2
            is RatingAttribute.ExternalRollingNoise -> 3
        }

        return compareValues(comparable1, comparable2)
    }
}
