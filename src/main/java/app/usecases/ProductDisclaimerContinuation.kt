/*
 * Suspends on the product repository's disclaimer Rx source and returns what it yields.
 */
package app.usecases

import kotlinx.coroutines.rx2.await

suspend inline fun GetProductDisclaimerUseCase.productDisclaimerContinuation() =
    catalogRepository.getDisclaimers().await()
