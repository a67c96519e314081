/*
 * Lists three gender constants, including NOT_DEFINED.
 */
package de.quatadex.app.domain.models.refactor

enum class Gender {
    MALE,
    FEMALE,
    NOT_DEFINED
}
