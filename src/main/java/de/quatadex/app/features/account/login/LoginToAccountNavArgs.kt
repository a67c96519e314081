/*
 * Parcelable navigation arguments for the login screen, both optional with defaults.
 */
package de.quatadex.app.features.account.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginToAccountNavArgs(
    val rootPage: String? = null,
    val redirectVisibility: Boolean = true
) : Parcelable
