package de.quatadex.app.features.catalog.ui.productdetails

/** One-off actions the product details view model sends to its screen (productDetailsAction). */
sealed class ProductDetailsAction
