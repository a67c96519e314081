/*
 * Converts between the domain WishListEntry and the parcelable WishListDto. toDTO fills a missing
 * addedDate with the current time in milliseconds.
 */
package de.quatadex.app.domain.models

import java.util.Date

fun WishListEntry.toDTO() = WishListDto(
    productId = productId,
    carId = carId,
    amount = amount,
    groupTitle = groupTitle,
    groupType = groupType,
    addedDate = (addedDate ?: Date().time),
    viewed = viewed
)

fun WishListDto.toDomain() =
    WishListEntry(productId, carId, groupType, groupTitle, amount, addedDate, viewed)
