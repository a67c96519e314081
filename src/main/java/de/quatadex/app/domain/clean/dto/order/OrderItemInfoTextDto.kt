/*
 * Wraps the single nullable name of an item text set.
 */
package de.quatadex.app.domain.clean.dto.order

import com.squareup.moshi.Json

import java.io.Serializable

data class OrderItemInfoTextDto(
    @Json(name = "name") val name: String?
): Serializable
