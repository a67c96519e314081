package api

import de.quatadex.app.domain.clean.dto.cart.ShoppingCartDto
import de.quatadex.app.domain.models.CartEntryCreate
import de.quatadex.app.domain.models.CartEntryUpdate
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Created from the "RX" Retrofit. The suspend calls serve ShoppingCartApiRequest, the Rx calls
 * ShoppingCartRepositoryImpl.apiRx. Every call answers with the whole cart and sends a logged-in
 * customer's token (TokenInterceptor), so that the cart is the customer's.
 */
interface ShoppingCartApi {

    @Headers("Authentication-Needed: true")
    @POST("/carts")
    suspend fun createCart(): ShoppingCartDto

    @Headers("Authentication-Needed: true")
    @POST("/carts/{cartId}/entries")
    suspend fun addCartEntry(
        @Path("cartId") cartId: String,
        @Body entry: CartEntryCreate?
    ): ShoppingCartDto

    @Headers("Authentication-Needed: true")
    @PUT("/carts/{cartId}/entries/{entryId}")
    suspend fun updateCartEntry(
        @Path("cartId") cartId: String,
        @Path("entryId") entryId: String,
        @Body update: CartEntryUpdate
    ): ShoppingCartDto

    @Headers("Authentication-Needed: true")
    @DELETE("/carts/{cartId}/entries/{entryId}")
    suspend fun removeCartEntry(
        @Path("cartId") cartId: String,
        @Path("entryId") entryId: String
    ): ShoppingCartDto

    /**
     * Creates a new, empty cart (used when no cart is stored yet); for a logged-in customer the
     * server answers the customer's open cart when there is one.
     */
    @Headers("Authentication-Needed: true")
    @POST("/carts")
    fun getCart(): Single<ShoppingCartDto>

    @Headers("Authentication-Needed: true")
    @GET("/carts/{cartId}")
    fun loadCart(@Path("cartId") cartId: String): Single<ShoppingCartDto>

    /**
     * Applies a discount code: the body is the code as text/plain.
     */
    @Headers("Authentication-Needed: true")
    @POST("/carts/{cartId}/discounts")
    fun addProductsToCart(
        @Path("cartId") cartId: String,
        @Body discountCode: RequestBody
    ): Single<ShoppingCartDto>

    @Headers("Authentication-Needed: true")
    @DELETE("/carts/{cartId}/discounts/{discountCode}")
    fun removeDiscount(
        @Path("cartId") cartId: String,
        @Path("discountCode") discountCode: String
    ): Single<ShoppingCartDto>
}
