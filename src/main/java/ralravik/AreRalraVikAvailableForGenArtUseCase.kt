/*
 * Checks whether any complementary products are available for a generic article type and car by
 * running the product lookup and testing its result.
 */
package ralravik

import app.network.call.getOrNull

class AreRalraVikAvailableForGenArtUseCase(
    private val getRalraVik: GetRalraVikFromGenArtUseCase
) {
    suspend fun execute(
        availabilityParams: AvailabilityParams
    ): Boolean {
        val products =
            getRalraVik.execute(
                GetRalraVikFromGenArtUseCase.Params(
                    genArt = availabilityParams.genArt,
                    carId = availabilityParams.carId
                )
            )
        // A failed result and an empty list both give false.
        return products.getOrNull()
            ?.isNotEmpty()
            ?: false
    }

    data class AvailabilityParams(
        val genArt: Int,
        val carId: String
    )
}
