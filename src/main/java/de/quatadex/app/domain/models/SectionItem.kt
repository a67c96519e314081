/*
 * A parcelable garage list entry that holds only an id and a title.
 */
package de.quatadex.app.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SectionItem(override val id: String, val title: String) : GarageListItem, Parcelable
