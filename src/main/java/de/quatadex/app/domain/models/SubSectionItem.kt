/*
 * Parcelized garage list entry holding an id and a display title.
 */
package de.quatadex.app.domain.models

import kotlinx.parcelize.Parcelize

@Parcelize
class SubSectionItem(
    override val id: String,
    val title: String
) : GarageListItem
