package api

import de.quatadex.app.domain.clean.dto.cart.ShoppingCartDto
import de.quatadex.app.domain.models.CartEntryCreate
import de.quatadex.app.domain.models.CartEntryUpdate
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Created from the "RX" Retrofit. The suspend calls serve ShoppingCartApiRequest, the Rx calls
 * ShoppingCartRepositoryImpl.apiRx. Every call answers with the whole cart.
 */
interface ShoppingCartApi {

    @POST("/carts")
    suspend fun createCart(): ShoppingCartDto

    @POST("/carts/{cartId}/entries")
    suspend fun addCartEntry(
        @Path("cartId") cartId: String,
        @Body entry: CartEntryCreate?
    ): ShoppingCartDto

    @PUT("/carts/{cartId}/entries/{entryId}")
    suspend fun updateCartEntry(
        @Path("cartId") cartId: String,
        @Path("entryId") entryId: String,
        @Body update: CartEntryUpdate
    ): ShoppingCartDto

    @DELETE("/carts/{cartId}/entries/{entryId}")
    suspend fun removeCartEntry(
        @Path("cartId") cartId: String,
        @Path("entryId") entryId: String
    ): ShoppingCartDto

    /**
     * Creates a new, empty cart (used when no cart exists yet).
     */
    @POST("/carts")
    fun getCart(): Single<ShoppingCartDto>

    @GET("/carts/{cartId}")
    fun loadCart(@Path("cartId") cartId: String): Single<ShoppingCartDto>

    /**
     * Applies a discount code: the body is the code as text/plain.
     */
    @POST("/carts/{cartId}/discounts")
    fun addProductsToCart(
        @Path("cartId") cartId: String,
        @Body discountCode: RequestBody
    ): Single<ShoppingCartDto>

    @DELETE("/carts/{cartId}/discounts/{discountCode}")
    fun removeDiscount(
        @Path("cartId") cartId: String,
        @Path("discountCode") discountCode: String
    ): Single<ShoppingCartDto>
}
