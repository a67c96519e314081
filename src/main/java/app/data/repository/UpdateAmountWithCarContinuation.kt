/*
 * Wraps a prepared CartOperation so that invoking it runs that operation through
 * runProductRequest.
 */
package app.data.repository

internal class UpdateAmountWithCarContinuation(
    private val repository: ShoppingCartRepositoryImpl,
    private val result: CartOperation
) {
    suspend operator fun invoke() {
        repository.runProductRequest(result)
    }
}
