/*
 * Parcelable order id and number passed to the order detail screen.
 */
package de.quatadex.app.features.account.orderDetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderDetailNavArgs(
    val orderId: String,
    val orderNumber: String,
) : Parcelable
