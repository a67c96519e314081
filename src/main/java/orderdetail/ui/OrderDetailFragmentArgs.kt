/*
 * Reads the order detail screen's required navigation argument from a Bundle and wraps it,
 * rejecting a missing key, a null value or an unsupported type.
 */
package orderdetail.ui

import android.os.Bundle
import android.os.Parcelable
import de.quatadex.app.features.account.orderDetail.OrderDetailNavArgs
import java.io.Serializable

data class OrderDetailFragmentArgs(val orderDetailNavArgs: OrderDetailNavArgs) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailFragmentArgs {
            // Setting the class loader first lets the bundle unmarshal app classes such as
            // OrderDetailNavArgs.
            bundle.classLoader = OrderDetailFragmentArgs::class.java.classLoader
            val value: OrderDetailNavArgs
            if (bundle.containsKey("orderDetailNavArgs")) {
                // This check depends only on the declared class, so it either always passes or
                // always throws, whatever the bundle holds.
                if (Parcelable::class.java.isAssignableFrom(OrderDetailNavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(OrderDetailNavArgs::class.java)) {
                    // A key that is present but maps to null still fails here, because the
                    // argument is non-null.
                    value = bundle.get("orderDetailNavArgs") as OrderDetailNavArgs?
                        ?: throw IllegalArgumentException("Argument \"orderDetailNavArgs\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(OrderDetailNavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderDetailNavArgs\" is missing and does not have an android:defaultValue")
            }
            return OrderDetailFragmentArgs(value)
        }
    }
}
