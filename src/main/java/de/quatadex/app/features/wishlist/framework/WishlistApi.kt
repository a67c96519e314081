/*
 * Retrofit declaration of the wishlist endpoints; each call is a suspend function that sends the
 * caller's token in the x-auth-token header, alongside a fixed versioned Accept type and an
 * Authentication-Needed marker. Every call, including add, update and delete, parses the response
 * into the same WishlistResponseDto, so callers always get the whole wishlist back. Paths start
 * with a slash, so Retrofit resolves them against the host of the base URL and ignores any path in
 * that base URL.
 */
package de.quatadex.app.features.wishlist.framework

import de.quatadex.app.features.wishlist.framework.dto.CreateWishlistEntryRequestDto
import de.quatadex.app.features.wishlist.framework.dto.UpdateWishlistEntryRequestDto
import de.quatadex.app.features.wishlist.framework.dto.WishlistResponseDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface WishlistApi {

    /**
     * Returns a single wishlist object, not a list of them.
     */
    @GET("/wishlists")
    @Headers("Accept: application/vnd.quatadex.wishlist.v1+json", "Authentication-Needed: true")
    suspend fun getWishlist(
        @Header("x-auth-token") token: String
    ): WishlistResponseDto

    /**
     * Sends no request body; only the token identifies the owner.
     */
    @POST("/wishlists")
    @Headers("Accept: application/vnd.quatadex.wishlist.v1+json", "Authentication-Needed: true")
    suspend fun createWishlist(
        @Header("x-auth-token") token: String
    ): WishlistResponseDto

    /**
     * The wishlistId goes into the path, and the request body carries the same id again.
     */
    @POST("/wishlists/{wishlistId}/entries")
    @Headers("Accept: application/vnd.quatadex.wishlist.v1+json", "Authentication-Needed: true")
    suspend fun addWishlistItem(
        @Header("x-auth-token") token: String,
        @Path("wishlistId") wishlistId: String,
        @Body request: CreateWishlistEntryRequestDto,
    ): WishlistResponseDto

    @PUT("/wishlists/{wishlistId}/entries/{entryId}")
    @Headers("Accept: application/vnd.quatadex.wishlist.v1+json", "Authentication-Needed: true")
    suspend fun updateWishlistItem(
        @Header("x-auth-token") token: String,
        @Path("wishlistId") wishlistId: String,
        @Path("entryId") entryId: Int,
        @Body request: UpdateWishlistEntryRequestDto,
    ): WishlistResponseDto

    /**
     * Sends DELETE for one entry, identified by wishlist id and numeric entry id, rather than for
     * the whole wishlist.
     */
    @DELETE("/wishlists/{wishlistId}/entries/{entryId}")
    @Headers("Accept: application/vnd.quatadex.wishlist.v1+json", "Authentication-Needed: true")
    suspend fun deleteWishlist(
        @Header("x-auth-token") token: String,
        @Path("wishlistId") wishlistId: String,
        @Path("entryId") entryId: Int
    ): WishlistResponseDto
}
