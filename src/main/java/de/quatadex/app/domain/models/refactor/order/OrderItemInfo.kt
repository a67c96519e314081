/*
 * Pairs a thumbnail URL with a full image URL for one ordered item.
 */
package de.quatadex.app.domain.models.refactor.order

data class OrderItemInfo(val thumbnailUrl: String, val imageUrl: String)
