/*
 * Maps salutations to string codes; fromValue returns KEY_SALUTATION_MALE for a null or unknown
 * code.
 */
package de.quatadex.app.domain.models.refactor

enum class Salutation(val value: String) {
    KEY_SALUTATION_MALE("mr"),
    KEY_SALUTATION_FEMALE("ms"),
    KEY_SALUTATION_COMPANY("company");

    companion object {
        private val map = values().associateBy(Salutation::value)

        fun fromValue(value: String?) = map[value] ?: KEY_SALUTATION_MALE
    }
}
