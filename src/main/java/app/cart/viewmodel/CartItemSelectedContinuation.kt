package app.cart.viewmodel

import app.cart3.ProductCartItemUiModel
import app.flow.awaitFirst
import app.network.call.getOrNull
import app.viewaction.ViewAction
import de.quatadex.app.CartEntryParcel
import de.quatadex.app.EntryGroupParcel
import de.quatadex.app.ProductParcel
import de.quatadex.app.domain.models.Product
import de.quatadex.app.domain.models.getShoppingCartOrNull
import de.quatadex.app.domain.models.refactor.cart.ShoppingCart
import de.quatadex.app.features.cart.cart.CartViewModel

/**
 * Continuation for [CartViewModel.onCartItemSelected].
 *
 *  1. Resolve the current [ShoppingCart] from
 *     `observeCartUseCase.execute()` (first emission).
 *  2. Find the entry group whose `carId == cartItemSelected.carId`
 *     (with `?: ""` fallback for null).
 *  3. Find the entry inside that group whose
 *     `productId == cartItemSelected.productId`.
 *  4. Resolve the [Product] via
 *     `getProductUseCase.getProduct(productId, carId, true).getOrNull()`.
 *  5. If product is null → bail.
 *  6. Compute `quantity = cartItemSelected.amount?.toIntOrNull() ?: 1`.
 *  7. Build a [CartToProductDetailsDirections] with:
 *     - `product = ProductParcel.create(product, "unUsedScopeId", Pair(0, quantity))`
 *     - `entryGroup = EntryGroupParcel(title, groupType, carId)` if group found, else null
 *     - `taxRate = cart.tax.rate.value.toFloat()` if all non-null, else 0f
 *     - `entry = CartEntryParcel(...)` if entry found, with zero discount
 *       price and percentage mapped to null.
 *  8. `emitNavigationAction(NavigateToDirectionAction(directions))`.
 */
internal suspend fun cartItemSelectedContinuation(
    viewModel: CartViewModel,
    cartItemSelected: ProductCartItemUiModel,
) {
    // 1. Resolve current ShoppingCart from the observeCart flow.
    val cartState = viewModel.observeCartUseCase.execute().awaitFirst()?.getOrNull()
    // A missing cart (no emission or a failed call) does not stop navigation. The group and entry
    // become null, and taxRate becomes 0f.
    val cart = cartState?.getShoppingCartOrNull()

    // 2 + 3. Find matching entry group and entry by carId + productId.
    val entryGroup = cart?.entryGroups?.firstOrNull { group ->
        group.carId == cartItemSelected.carId
            || (group.carId ?: "") == cartItemSelected.carId
    }
    // The group lookup above also treats a null group carId as "", so an item with an empty carId
    // matches it. Entries are searched only inside that one group, so the same productId under
    // another car's group is never picked.
    val cartEntry = entryGroup?.entries?.firstOrNull { entry ->
        entry.productId == cartItemSelected.productId
    }

    // 4. Resolve Product (isCompatibilityCode = true).
    val product: Product? = viewModel.getProductUseCase
        .getProduct(
            productId = cartItemSelected.productId,
            countryCode = cartItemSelected.carId,
            refresh = true,
        ).getOrNull()

    // If the product cannot be resolved, nothing is emitted, even when a cart entry was found.
    if (product != null) {
        // 6. quantity.
        val quantity: Int = cartItemSelected.amount?.toIntOrNull() ?: 1
        // If amount is missing or not numeric, quantity falls back to 1: "3" gives 3, "abc" gives
        // 1.
        val productParcel: ProductParcel = ProductParcel.create(
            product,
            "unUsedScopeId",
            Pair(0, quantity),
        )

        // 7. Build EntryGroupParcel (only if group found).
        val entryGroupParcel: EntryGroupParcel? = entryGroup?.let {
            EntryGroupParcel(
                it.title,
                it.groupType,
                it.carId,
            )
        }

        // 7. Build CartEntryParcel with discount math.
        val cartEntryParcel: CartEntryParcel? = cartEntry?.let {
            // A zero discount price or zero percentage becomes null rather than 0. A non-zero
            // percentage is truncated by toInt, so 12.7 gives 12.
            CartEntryParcel(
                it.id,
                it.productId,
                it.amount,
                it.price.roundedValue.toDouble(),
                it.discountPrice.roundedValue
                    .toDouble().takeIf { value -> value != .0 },
                it.discountPercentage.value
                    .takeIf { value -> value != .0 }?.toInt(),
            )
        }

        // 7. taxRate.
        val taxRate: Float = run {
            // A null anywhere in the cart, tax or rate chain yields 0f.
            val taxRateValue = cart?.tax?.rate?.value
            taxRateValue?.toFloat() ?: 0f
        }

        val directions = CartToProductDetailsDirections(
            productParcel = productParcel,
            entryGroupParcel = entryGroupParcel,
            taxRate = taxRate,
            cartEntryParcel = cartEntryParcel,
        )

        // 8. Emit NavigateToDirectionAction.
        viewModel.emitNavigationAction(
            ViewAction.NavigationAction.NavigateToNavDirection(directions),
        )
    }
}
