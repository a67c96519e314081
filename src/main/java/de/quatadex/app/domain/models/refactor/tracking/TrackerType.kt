/*
 * Lists four tracker kinds as plain constants with no data attached.
 */
package de.quatadex.app.domain.models.refactor.tracking

enum class TrackerType {
    FIREBASE,
    ADJUST,
    EXPONEA,
    FACEBOOK
}
