/*
 * Picks the message string for a refused discount code's error and pairs it with a shared title.
 */
package app.cart.mapping

import de.quatadex.app.R
import de.quatadex.app.domain.models.AppError
import resources.ResourceProvider

/**
 * Turns a refused discount code into the messages the cart shows: first the title, then the
 * text under the code input.
 */
class DiscountCodeErrorMapper(private val resource: ResourceProvider) {

    fun map(input: DiscountCodeWithError): Pair<String, String> {
        // The cases are checked top to bottom. Any throwable that is neither a listed
        // discount-code error nor a network-connection error gets the generic message.
        val messageId = when (input.error) {
            is AppError.DiscountCodeError.ConditionsNotMet -> R.string.discount_code_error_conditions_not_met
            is AppError.DiscountCodeError.AlreadyActive -> R.string.discount_code_error_already_active
            is AppError.DiscountCodeError.NotCombinable -> R.string.discount_code_error_not_combinable
            is AppError.DiscountCodeError.ValueDepleted -> R.string.discount_code_error_value_depleted
            is AppError.DiscountCodeError.InvalidDiscountCode -> R.string.discount_code_error_invalid
            is AppError.NetworkConnection -> R.string.shoppingcart_discount_error_network
            else -> R.string.shoppingcart_discount_error_generic
        }
        // The title is the same for every error; only the second text varies.
        return resource.getString(R.string.discount_code_error_title) to resource.getString(messageId)
    }
}
