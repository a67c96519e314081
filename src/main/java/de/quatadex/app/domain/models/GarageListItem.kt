/*
 * Marks a parcelable garage list element with a string id.
 */
package de.quatadex.app.domain.models

import android.os.Parcelable

interface GarageListItem : Parcelable {
    val id: String
}
