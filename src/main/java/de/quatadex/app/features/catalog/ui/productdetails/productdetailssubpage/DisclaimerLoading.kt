package de.quatadex.app.features.catalog.ui.productdetails.productdetailssubpage

import app.usecases.GetProductDisclaimerUseCase
import app.usecases.productDisclaimerContinuation
import de.quatadex.app.domain.models.ProductDisclaimer
import result.Result

/** DisclaimerViewModel calls the use case as a function: all disclaimers, or the error. */
suspend operator fun GetProductDisclaimerUseCase.invoke(): Result<List<ProductDisclaimer>> =
    try {
        Result.Success(productDisclaimerContinuation())
    } catch (e: Exception) {
        Result.Error(e)
    }
