package de.quatadex.app.features.catalog.ui.productdetails

import android.content.Intent
import de.quatadex.app.domain.models.HazardousGoodInformation
import de.quatadex.app.domain.models.Product
import de.quatadex.app.presentation.ui.custom.AppToolbar
import de.quatadex.app.presentation.ui.custom.ProductInfoCard

/*
 * The names ProductDetailsFragment calls the members of its views, host and product by.
 */

fun AppToolbar.setSearchIconListener(listener: AppToolbar.SearchIconListener?) {
    searchIconListener = listener
}

fun ProductInfoCard.setContent(header: String?, details: String?, title: String?) = setHeaderAndContent(header, details, title)

fun ProductInfoCard.setDocuments(documents: List<Product.Document>?, onDocumentClick: (Product.Document) -> Unit) =
    showDocuments(documents, onDocumentClick)

fun ProductInfoCard.updateLayout() = requestLayout()

val Product.safetyDataDocuments: List<Product.Document> get() = getSafetyDataDocuments()

/** The hazard statements and precautionary notes, one per line. */
fun HazardousGoodInformation.fullDangerousDescriptionText(): String =
    (statements?.hazard.orEmpty().mapNotNull { it.label } + precautionary.orEmpty().mapNotNull { it.label })
        .joinToString("\n")

fun app.analytics.FirebaseTracker.setCurrentScreen(screen: String, activity: android.app.Activity) = trackScreen(screen, activity)

fun app.analytics.FirebaseTracker.logEvent(event: app.analytics.AnalyticsEvent, params: Map<String, Any?> = emptyMap()) =
    setTracker(TrackingEvent(event, params, null, null))

fun app.common.ui.PriceFormats.format(price: String) = formatPrice(price)

val pricing.ui.Lowest30DayPriceUiModel.isVisible: Boolean get() = showLowest30DayPrice
val pricing.ui.Lowest30DayPriceUiModel.priceText: String get() = lowest30DayPrice

/** A tracking event whose parameters may be null: those are left out. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun TrackingEvent(
    eventType: app.analytics.AnalyticsEvent,
    params: Map<String, Any?>,
    revenue: String?,
    partnerParams: Map<String, Any>?
) = app.analytics.TrackingEvent(eventType, params.filterValues { it != null } as Map<String, Any>, revenue, partnerParams)

/** The screen's action queue runs each action through the fragment's click handler. */
fun de.quatadex.app.presentation.base.FragmentClickHandler.enqueue(action: () -> Unit) = handle(action)
