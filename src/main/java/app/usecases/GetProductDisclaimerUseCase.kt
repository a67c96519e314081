/*
 * Holds a product repository, public for the disclaimer extension, and an error parser.
 */
package app.usecases

import errors.ErrorParser
import repository.ProductRepository

class GetProductDisclaimerUseCase(
    val catalogRepository: ProductRepository,
    private val errorParser: ErrorParser,
)
