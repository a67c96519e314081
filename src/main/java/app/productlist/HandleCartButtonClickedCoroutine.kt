/*
 * Adds the tapped product to the cart for the selected car. On success it tracks the addition and
 * may announce complementary products for the product's genart number. Availability is checked
 * before the cart call, and a product without a genart number skips that check.
 */
package app.productlist

import app.network.call.CallResult
import ralravik.AreRalraVikAvailableForGenArtUseCase.AvailabilityParams
import kotlinx.coroutines.delay

suspend fun ProductListViewModel2.handleCartButtonClicked(item: ProductListItemUiModel, position: Int) {
    val selectedCarId = selectedCarInGarageUseCase.execute()?.id
    val genArtNumber = item.product.genartNumber
    val showComplementaryNotification= if (genArtNumber == null) false
    else ralraVikAvailableUseCase.execute(
        AvailabilityParams(
            genArtNumber,
            selectedCarId ?: ""
        ))

    addOrUpdateProductToCartUseCase.execute(
        item.product,
        position,
        selectedCarId,
        "PLP"
    )?.let { cartResult ->
        if (cartResult is CallResult.Success) {
            trackAddProductToCartUseCase.execute(
                userRepository.getGarage().selectedCar,
                cartResult.value.context
            )
            if (showComplementaryNotification&&genArtNumber != null) {
                // Short pause before announcing complementary products for the added genart
                delay(700)
                ralraVikEvent.emit(genArtNumber)
            }
        }
    }
}
