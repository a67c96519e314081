/*
 * Builds the navigation action from the orders screen to order details. It pairs a fixed action id
 * with a Bundle that is rebuilt each time arguments is read. The Bundle stores orderDetailNavArgs
 * under the key "orderDetailNavArgs".
 */
package app.orders

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.quatadex.app.R
import de.quatadex.app.features.account.orderDetail.OrderDetailNavArgs
import java.io.Serializable

data class ActionOrdersToOrderDetails(
    val orderDetailNavArgs: OrderDetailNavArgs
) : NavDirections {
    override val actionId: Int = R.id.action_ordersFragment_to_orderDetailsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() = Bundle().also {
            // The test runs on the declared class, not on the instance, so the same branch is
            // taken every time. Parcelable is checked first and wins if both interfaces apply.
            if (Parcelable::class.java.isAssignableFrom(OrderDetailNavArgs::class.java)) {
                @Suppress("CAST_NEVER_SUCCEEDS")
                it.putParcelable("orderDetailNavArgs", this.orderDetailNavArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OrderDetailNavArgs::class.java)) {
                it.putSerializable("orderDetailNavArgs", this.orderDetailNavArgs as Serializable)
            } else {
                // This is raised when arguments is read, not when the action is constructed.
                throw UnsupportedOperationException(
                    OrderDetailNavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }

    override fun toString(): String =
        "ActionOrdersFragmentToOrderDetailsFragment(orderDetailNavArgs=$orderDetailNavArgs)"
}
