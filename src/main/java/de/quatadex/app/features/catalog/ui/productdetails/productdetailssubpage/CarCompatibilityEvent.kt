package de.quatadex.app.features.catalog.ui.productdetails.productdetailssubpage

/** What the car compatibility page asks of its view model. */
sealed class CarCompatibilityEvent {
    object Reload : CarCompatibilityEvent()
}
