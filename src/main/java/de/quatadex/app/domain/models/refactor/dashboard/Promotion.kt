/*
 * Holds one promotion's display, link and validity data, while the extension checks treat the
 * string "/" as an unset code, name or action URL.
 */
package de.quatadex.app.domain.models.refactor.dashboard

import java.util.Calendar

data class Promotion(
    val id: Long,
    val style: String?,
    val title: String?,
    val promotionCode: String,
    val actionURL: String,
    val imageURL: String?,
    val largeImageURL: String?,
    val imageURLPlp: String?,
    val trackingID: String?,
    val validFrom: Calendar,
    val validTo: Calendar,
    val dateFormat: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
    val promotionName: String
)

/**
 * True when there is no code to enter but a name exists, e.g. code "/" and name "Spring" gives
 * true.
 */
fun Promotion.isAutoActivated() = promotionCode == "/" && promotionName != "/"

fun Promotion.isDeeplinkButtonVisible() = actionURL != "/"

fun Promotion.isInfoButtonVisible() = promotionName != "/" || promotionCode != "/"
