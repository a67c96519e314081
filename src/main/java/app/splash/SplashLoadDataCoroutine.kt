/*
 * Runs the splash load sequence, setting the view model's state to Idle first and to Finished
 * last. It refreshes warehouses, loads settings, stops on a mandatory update and refreshes the
 * sales-channel token. For a loaded customer, it then uploads garage cars that have no saved car
 * id and writes the returned cars back into the garage. If any step throws, Finished is never set.
 */
package app.splash

import app.network.call.CallResult
import de.quatadex.app.domain.clean.dto.car.CustomerCarInformationDto
import de.quatadex.app.domain.clean.mappers.car.fromDTO.MapperCustomerCarInformationDtoListToModel
import de.quatadex.app.domain.models.AppError
import de.quatadex.app.domain.models.UpdateInfo
import de.quatadex.app.domain.models.map
import de.quatadex.app.domain.models.refactor.car.CustomerCar
import de.quatadex.app.presentation.ui.splash.SplashScreenViewModel

internal class SplashLoadDataCoroutine(
    private val viewModel: SplashScreenViewModel
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        viewModel.state.value = SplashScreenViewModel.SplashState.Idle

        viewModel.storeRepository.refreshWarehouses()

        val settings = viewModel.settingsRepository.loadSettings()
        // Only a Mandatory result aborts, by throwing ForcedUpdateNeeded, and every other result
        // lets loading continue.
        when (val act = viewModel.updateLogic.check(settings)) {
            is UpdateInfo.Mandatory -> throw AppError.ForcedUpdateNeeded(act)
            else -> {}
        }
        viewModel.salesChannelsRepository.refreshToken()

        if (viewModel.userRepository.isCustomerLoaded()) {
            val customerCars =
                mutableListOf<CustomerCarInformationDto>()
            //Map each car from Car Garage
            for (carEntry in viewModel.userRepository.getGarage().cars) {
                // Entries without a customer car get a new one, built from the entry's title and
                // car id.
                if (carEntry.customerCar == null) {
                    val customerCar =
                        CustomerCar(
                            displayName = carEntry.title, carTypeNumber = carEntry.carId
                        )
                    val customerCarDTO = customerCar.map()
                    customerCars.add(customerCarDTO)
                }
                else {
                    // Existing cars are sent only while savedCarId is null or empty, and their
                    // carTypeNumber is first set to the entry's carId.
                    if (carEntry.customerCar?.savedCarId.isNullOrEmpty()) {
                        carEntry.customerCar?.carTypeNumber = carEntry.carId
                        carEntry.customerCar?.let {
                            val customerCarDTO = it.map()
                            customerCars.add(customerCarDTO)
                        }
                    }
                }
            }
            // When there is nothing to send, no update call is made and result stays null.
            val result = if (customerCars.isNotEmpty()) {
                viewModel.userRepository.updateCustomerCars(
                    MapperCustomerCarInformationDtoListToModel.map(customerCars)
                ) as CallResult<List<CustomerCar>>
            }
            else {
                null
            }

            // A non-success result skips the write-back, and the state still reaches Finished.
            if (result is CallResult.Success<List<CustomerCar>>) {
                for (customerCar in result.value) {
                    for ((index, carEntry) in viewModel.userRepository.getGarage().cars.withIndex()) {
                        // If several returned cars share an entry's carId, the last one wins.
                        if (customerCar.carTypeNumber == carEntry.carId) {
                            carEntry.customerCar = customerCar
                        }
                        // This runs for every entry on every returned car, whether it matched or
                        // not. For example, two returned cars over three entries give six counts
                        // and six updates.
                        viewModel.userRepository.countCustomerCars(
                            carEntry.carId, carEntry.garageEntryId, true
                        )
                        viewModel.userRepository.updateGarageEntry(carEntry, index)
                    }
                }
            }
        }
        viewModel.state.value = SplashScreenViewModel.SplashState.Finished
    }
}
