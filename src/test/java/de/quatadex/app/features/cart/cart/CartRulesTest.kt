/*
 * Calls the discount use cases straight from Koin, with no screen, on a cart holding one product.
 * Four refused codes are each mapped by DiscountCodeErrorMapper to a title and a text, which are
 * compared with their string resources. A code is then applied, refused a second time and removed.
 * The message helper fails the test when a call succeeds, because its cast to CallResult.Failure
 * throws. The final wait checks that the repository's cart state catches up with the removal.
 */
package de.quatadex.app.features.cart.cart

import app.cart.mapping.DiscountCodeErrorMapper
import app.cart.mapping.DiscountCodeWithError
import app.cart.usecases.AddDiscountToCartUseCase
import app.cart.usecases.RemoveDiscountFromCartUseCase
import app.network.call.CallResult
import de.quatadex.app.R
import de.quatadex.app.domain.models.ShoppingCartState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import repository.CartRepository

/** Discount codes against the cart: each refusal of the server maps to its own message; an applied code can be removed. */
@RunWith(RobolectricTestRunner::class)
class CartRulesTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    @Test
    fun refusedCodesGiveTheirMessagesAndAnAppliedCodeIsRemoved() {
        val app = RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()
        val add = koin.get<AddDiscountToCartUseCase>()
        val mapper = koin.get<DiscountCodeErrorMapper>()
        // one oil filter, 9,49 EUR: below OEL10's minimum order value of 60 EUR
        shop.putInCart("4-1004714-7")
        val cartRepository = koin.get<CartRepository>()
        runBlocking {
            fun message(code: String): String {
                // The inner runBlocking lets a plain local function call the suspending execute;
                // on a success the cast throws ClassCastException.
                val failure = runBlocking { add.execute(code) } as CallResult.Failure
                // Every refusal has the same title, so only the text tells the cases apart.
                val (title, text) = mapper.map(DiscountCodeWithError(failure.error, code))
                assertEquals(app.getString(R.string.discount_code_error_title), title)
                return text
            }
            assertEquals(app.getString(R.string.discount_code_error_invalid), message("GIBTSNICHT"))
            assertEquals(app.getString(R.string.discount_code_error_invalid), message("WINTER2024"))
            assertEquals(app.getString(R.string.discount_code_error_value_depleted), message("LEER0"))
            assertEquals(app.getString(R.string.discount_code_error_conditions_not_met), message("OEL10"))
            // kept on the cart until its conditions are met (it combines with no other code)
            assertTrue(koin.get<RemoveDiscountFromCartUseCase>().execute("OEL10") is CallResult.Success)

            // Applying returns the updated cart, whose discounts must list the code.
            val applied = add.execute("VERSANDFREI") as CallResult.Success
            assertTrue(applied.value.discounts.any { it.code == "VERSANDFREI" })
            // Sending the same code again is refused with the already-active message.
            assertEquals(app.getString(R.string.discount_code_error_already_active), message("VERSANDFREI"))
            assertTrue(koin.get<RemoveDiscountFromCartUseCase>().execute("VERSANDFREI") is CallResult.Success)
        }
        // The repository's state can update after the use case returns, so the absence of the code
        // is polled; a state other than HasCart counts as not yet done.
        shop.waitUntil {
            (cartRepository.getCartState() as? ShoppingCartState.HasCart)?.cart?.discounts?.none { it.code == "VERSANDFREI" } == true
        }
    }
}
