/*
 * Parcelable navigation argument holding the gen-art id used to fetch products.
 */
package de.quatadex.corex.presentation.custom.garlelio

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RalraVikNavArgs(
    val genArtId: Int
) : Parcelable
