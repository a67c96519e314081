/*
 * A Parcelable navigation argument carrying a single float, imageLimit.
 */
package app.orders

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderListNavArgs(
    val imageLimit: Float
) : Parcelable
