/*
 * Holds a popup's header, content and fine print text and a show flag, each of which may be null.
 */
package de.quatadex.app.domain.models.refactor.discount

data class Popup(
    val header: String?,
    val content: String?,
    val finePrint: String?,
    val showPopup: Boolean?
)
