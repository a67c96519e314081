/*
 * Holds the registration screen's navigation arguments: source page key and redirect visibility.
 */
package de.quatadex.app.features.account.registration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegistrationNavArgs(
    val rootPage: String? = null,
    val redirectVisibility: Boolean = true,
) : Parcelable
