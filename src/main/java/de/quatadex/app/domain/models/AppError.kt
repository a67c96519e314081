/*
 * Sorts app failures into a sealed tree of Throwable types, so a `when` over them can be
 * exhaustive. Every subtype passes through the private base constructor. Most subtypes pass only a
 * cause, so their message comes from that cause. Nested sealed groups collect discount code, cart,
 * catalog and wishlist errors, so callers can match a whole group or one case.
 */
package de.quatadex.app.domain.models

/**
 * A null message falls back to the cause's localized message. If both are null, the Throwable
 * message stays null.
 */
sealed class AppError private constructor(message: String?, cause: Throwable?) :
    Throwable(message ?: cause?.localizedMessage, cause) {

    /**
     * Being a data class, two instances are equal when their causes are equal.
     */
    data class NetworkConnection(override val cause: Throwable?) : AppError(null, cause)

    data class Unknown(override val cause: Throwable?) : AppError(null, cause)

    data class ApiErrorWrongFormat(override val cause: Throwable?) : AppError(null, cause)

    data class ApiErrorNotSpecified(override val cause: Throwable?) : AppError(null, cause)

    data class GarageWrongUserInput(override val cause: Throwable?) : AppError(null, cause)

    sealed class DiscountCodeError(override val cause: Throwable?) : AppError(null, cause) {
        data class InvalidDiscountCode(override val cause: Throwable?) : DiscountCodeError(cause)
        data class ConditionsNotMet(override val cause: Throwable?) : DiscountCodeError(cause)
        data class AlreadyActive(override val cause: Throwable?) : DiscountCodeError(cause)
        data class NotCombinable(override val cause: Throwable?) : DiscountCodeError(cause)
        data class ValueDepleted(override val cause: Throwable?) : DiscountCodeError(cause)
    }

    data class AccountError(override val cause: Throwable?) : AppError(null, cause)

    sealed class CartError(override val cause: Throwable?) : AppError(null, cause) {
        data class CartIsInvalid(override val cause: Throwable?) : CartError(cause)
        data class CartModificationError(override val cause: Throwable?) : CartError(cause)
    }

    sealed class Catalog(override val cause: Throwable?) : AppError(null, cause) {
        /**
         * A plain class, so equality is by identity, unlike the data class cases.
         */
        class InvalidProduct(override val cause: Throwable?) : Catalog(cause)
    }

    sealed class Wishlist(override val cause: Throwable?) : AppError(null, cause) {
        class WishlistNotFound(override val cause: Throwable?) : Wishlist(cause)
    }

    /**
     * Carries no cause and no message, only the mandatory update info.
     */
    data class ForcedUpdateNeeded(val updateInfo: UpdateInfo.Mandatory) : AppError(null, null)

    /**
     * The only case with a fixed message; as an object it is a single shared instance.
     */
    object NoAndroidSalesChannelFound :
        AppError("No appropriate Saleschannel for Android was found.", null)
}
