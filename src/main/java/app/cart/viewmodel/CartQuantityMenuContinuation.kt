package app.cart.viewmodel

import app.cart3.ProductCartItemUiModel
import app.network.call.getOrNull
import app.quantity.CartItemQuantity
import de.quatadex.app.features.cart.cart.CartViewModel

/**
 * Continuation for [CartViewModel.onCartQuantityMenuSelected].
 *
 *  1. `getProductUseCase.getProduct(productId, carId, true)` (3-arg
 *     overload with isCompatibilityCode = true), then `getOrNull()`.
 *  2. Early-return on null product (no emit).
 *  3. Compute `quantity = item.amount?.toIntOrNull() ?: 0`.
 *  4. `startAmount = product.quantityAmountDefault`.
 *  5. Build the quantity list:
 *     - start from `product.quantities`
 *     - if `quantity > 99`: use `(1..quantity).filter { it % startAmount == 0 }` instead
 *  6. `map` the list to `CartItemQuantity(value, isDefault = (value == quantity))`.
 *  7. `emitAction(CartViewAction.ShowCartItems(item, mappedList))`.
 */
internal suspend fun cartQuantityMenuContinuation(
    viewModel: CartViewModel,
    item: ProductCartItemUiModel,
) {
    // 1. product fetch (3-arg overload, isCompatibilityCode = true).
    val product = viewModel.getProductUseCase
        .getProduct(
            productId = item.productId,
            countryCode = item.carId,
            refresh = true,
        ).getOrNull() ?: return

    // 3. quantity.
    val quantity: Int = item.amount?.toIntOrNull() ?: 0

    // 4. startAmount.
    val startAmount: Int = product.quantityAmountDefault

    // 5. Build quantity list.
    val baseList: List<Number> = when {
        // Above 99 the list is every multiple of startAmount up to quantity: 120 with step 10
        // gives 10, 20, …, 120. startAmount must be non-zero on this path, because % by zero
        // throws. If quantity is not a multiple of the step (for example 105), it is missing from
        // the list.
        quantity > 99 -> (1..quantity).filter { it % startAmount == 0 }
        else -> product.quantities
    }

    // 6. map to CartItemQuantity.
    val mappedList: List<CartItemQuantity> = baseList.map { q ->
        val qInt = q.toInt()
        // Only an entry equal to the current quantity is marked default. When amount falls back to
        // 0, no entry is flagged unless the list contains 0.
        CartItemQuantity(
            "$qInt",
            qInt == quantity,
        )
    }

    // 7. emit ShowCartItems action.
    viewModel.emitAction(CartViewAction.ShowCartItems(item, mappedList))
}
