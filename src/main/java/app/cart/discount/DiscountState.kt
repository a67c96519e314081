/*
 * Describes each look the discount-code row can take as a sealed set of flag bundles that the view
 * holder reads. Each subclass overrides only the defaults it needs: SuccessState locks the field,
 * ErrorState adds a message and removal, Loading sets isVisible, and DiscountCodeChanged asks for
 * focus.
 */
package app.cart.discount

import androidx.annotation.DrawableRes
import adapter.ItemViewType
import app.cart2.CartItemEntry
import app.cart2.CartItemType
import de.quatadex.app.R

sealed class DiscountState(
    open val isVisible: Boolean = false,
    open val isDismissible: Boolean = false,
    open val isActionAvailable: Boolean = false,
    open val isRemovable: Boolean = false,
    open val isClickable: Boolean = false,
    open val isFocused: Boolean = false,
    open val isEnabled: Boolean = true,
    open val code: String = "",
    open val errorMessage: String? = "",
    @DrawableRes open val drawableRes: Int = R.drawable.shape_discount_code_background,
    override val viewType: ItemViewType = CartItemType.ADD_DISCOUNT,
    override val itemId: String = viewType.hashCode().toString()
) : CartItemEntry {

    class DefaultState : DiscountState()

    class SuccessState(code: String) : DiscountState(
        code = code,
        isActionAvailable = true,
        isDismissible = true,
        drawableRes = R.drawable.shape_discount_code_success_background,
        isEnabled = false
    )

    class ErrorState(
        code: String,
        errorMessage: String
    ) : DiscountState(
        code = code,
        errorMessage = errorMessage,
        isActionAvailable = true,
        isRemovable = true,
        isClickable = true,
        drawableRes = R.drawable.shape_discount_code_error_background
    )

    /**
     * Loading and DiscountCodeChanged are data classes, so two instances with equal code compare
     * equal; the other states compare by identity.
     */
    data class Loading(override val code: String) : DiscountState(
        code = code,
        isVisible = true,
        isActionAvailable = true
    )

    data class DiscountCodeChanged(
        override val code: String
    ) : DiscountState(
        code = code,
        isClickable = true,
        isActionAvailable = true,
        isRemovable = true,
        isFocused = true
    )
}
