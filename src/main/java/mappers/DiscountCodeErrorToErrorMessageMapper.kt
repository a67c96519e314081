/*
 * Turns a DiscountCodeError into the dialog's title and message strings: every case gets the same
 * title string, and the error's subtype picks the message.
 */
package mappers

import de.quatadex.app.R
import de.quatadex.app.domain.models.AppError.DiscountCodeError
import resources.ResourceProvider

/** Maps a failed discount code to the (title, message) of the dialog that explains it. */
interface DiscountCodeErrorToErrorMessageMapper<I, O> {
    fun map(input: I): O
}

class DiscountCodeErrorMessageMapper(
    private val resourceProvider: ResourceProvider
) : DiscountCodeErrorToErrorMessageMapper<DiscountCodeError, Pair<String, String>> {

    override fun map(input: DiscountCodeError): Pair<String, String> {
        // This when is used as a value and has no else branch, so it must cover every subtype; a
        // new DiscountCodeError subtype breaks the build until it is listed here.
        val message = when (input) {
            is DiscountCodeError.InvalidDiscountCode -> R.string.discount_code_error_invalid
            is DiscountCodeError.ConditionsNotMet -> R.string.discount_code_error_conditions_not_met
            is DiscountCodeError.AlreadyActive -> R.string.discount_code_error_already_active
            is DiscountCodeError.NotCombinable -> R.string.discount_code_error_not_combinable
            is DiscountCodeError.ValueDepleted -> R.string.discount_code_error_value_depleted
        }
        return resourceProvider.getString(R.string.discount_code_error_title) to resourceProvider.getString(message)
    }
}
