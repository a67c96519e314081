/*
 * Implements WishlistDataSource against WishlistApi. Each operation calls one endpoint with the
 * value of pref.getLanguage() as its first argument and maps the response DTO to a Wishlist with
 * wishlistMapper. The work is wrapped in safeApiCall with errorParser, so the caller receives a
 * CallResult rather than the raw response. The update and add operations first convert the
 * WishlistItem to a request DTO through their own mappers.
 */
package de.quatadex.app.features.wishlist.framework

import repository.UserPreferences as AppPreferences

import datasource.WishlistDataSource

import de.quatadex.app.features.wishlist.framework.dto.WishlistResponseDto
import de.quatadex.app.features.wishlist.framework.mappers.Mapper
import de.quatadex.app.features.wishlist.framework.mappers.MapperWishlistItemToCreateRequestDto
import de.quatadex.app.features.wishlist.framework.mappers.MapperWishlistItemToUpdateRequestDto

import errors.ErrorParser

import app.api.safecall.safeApiCall

import app.network.call.CallResult

import wishlist.model.Wishlist
import wishlist.model.WishlistItem

/**
 * Every request sends the user's auth token as x-auth-token: pref.getLanguage() returns the
 * stored "user_token" (the refresh token is getAuthTokenValue()). It is read at call time, so a
 * new token applies to the next call.
 */
class RemoteWishlistDataSource(
    private val wishlistApi: WishlistApi,
    private val errorParser: ErrorParser,
    private val pref: AppPreferences,
    private val wishlistMapper: Mapper<WishlistResponseDto, Wishlist>,
    private val mapperWishlistItemToUpdateRequestDto: MapperWishlistItemToUpdateRequestDto,
    private val mapperWishlistItemToCreateRequestDto: MapperWishlistItemToCreateRequestDto
) : WishlistDataSource {

    override suspend fun getWishlist(): CallResult<Wishlist> {
        return safeApiCall(errorParser) {
            val response = wishlistApi.getWishlist(pref.getLanguage())
            wishlistMapper.map(response)
        }
    }

    override suspend fun updateItemInWishlist(wishlistId: String, wishlistItem: WishlistItem): CallResult<Wishlist> =
        safeApiCall(errorParser) {
            // The update DTO is built from the item and wishlistId, and its id field supplies the
            // item argument of the call, so the item targeted is whatever id the mapper puts into
            // the DTO.
            val map = mapperWishlistItemToUpdateRequestDto.map(wishlistItem, wishlistId)
            val response =
                wishlistApi.updateWishlistItem(pref.getLanguage(), wishlistId, map.id, map)
            wishlistMapper.map(response)
        }

    override suspend fun deleteItemOnWishlist(wishlistId: String, wishlistItemId: String): CallResult<Wishlist> =
        safeApiCall(errorParser) {
            // Item ids arrive as strings, but the delete endpoint takes an Int. For example, "42"
            // is sent as 42, while a non-numeric id such as "abc" falls back to 0.
            val targetId = wishlistItemId.toIntOrNull() ?: 0
            val response = wishlistApi.deleteWishlist(pref.getLanguage(), wishlistId, targetId)
            wishlistMapper.map(response)
        }

    /**
     * Creates a wishlist without sending any item data; the returned DTO is mapped like every
     * other response in this class.
     */
    override suspend fun createWishlist(): CallResult<Wishlist> = safeApiCall(errorParser) {
        val response = wishlistApi.createWishlist(pref.getLanguage())
        wishlistMapper.map(response)
    }

    override suspend fun addItemToWishlist(wishlistId: String, wishlistItem: WishlistItem): CallResult<Wishlist> =
        safeApiCall(errorParser) {
            // Unlike the update call, the add call passes only wishlistId and the DTO, so no item
            // id is given as a separate argument.
            val dto = mapperWishlistItemToCreateRequestDto.map(wishlistItem, wishlistId)
            val response = wishlistApi.addWishlistItem(pref.getLanguage(), wishlistId, dto)
            wishlistMapper.map(response)
        }
}
