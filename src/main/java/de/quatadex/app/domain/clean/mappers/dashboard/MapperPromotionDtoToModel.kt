/*
 * Converts a dashboard promotion DTO into the Promotion model. Identity, style, image and tracking
 * fields are copied as they are. A null promotionCode, actionURL or promotionName becomes "/", and
 * a null dateFormat becomes a fixed pattern string.
 */
package de.quatadex.app.domain.clean.mappers.dashboard

import de.quatadex.app.domain.clean.dto.dashboard.PromotionDto
import de.quatadex.app.domain.models.refactor.dashboard.Promotion
import java.util.Calendar
import dateutil.toCalendar

object MapperPromotionDtoToModel {

    fun map(from: PromotionDto): Promotion {
        return with(from) {
            // Calendar is lenient by default, so on the first of a month setting DATE to 0
            // resolves to the last day of the previous month. When both dates fall back, the
            // promotion runs from this time yesterday to this time tomorrow.
            Promotion(
                id = id,
                style = style,
                title = title,
                promotionCode = promotionCode ?: "/",
                actionURL = actionURL ?: "/",
                imageURL = imageURL,
                largeImageURL = largeImageURL,
                imageURLPlp = imageURLPlp,
                trackingID = trackingID,
                // Missing or unparsable dates fall back to yesterday / tomorrow
                validFrom = validFrom?.toCalendar("yyyy-MM-dd'T'HH:mm:ss.SSSZ") ?: Calendar.getInstance()
                    .apply { set(Calendar.DATE, get(Calendar.DATE) - 1) },
                validTo = validTo?.toCalendar("yyyy-MM-dd'T'HH:mm:ss.SSSZ") ?: Calendar.getInstance()
                    .apply { set(Calendar.DATE, get(Calendar.DATE) + 1) },
                dateFormat = dateFormat ?: "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                promotionName = promotionName ?: "/"
            )
        }
    }

}
