/*
 * Parcelable navigation argument carrying the optional page type that gets tracked.
 */
package de.quatadex.app.features.account.forgotpassword

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ForgotPasswordNavArgs(
    val pageType: String? = ""
): Parcelable
