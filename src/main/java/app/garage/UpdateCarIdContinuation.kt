package app.garage

import app.common.ui.Resource
import de.quatadex.app.features.garage.ui.GarageMainViewModel

// Publishes the user info of the car identification settings, or the parsed error.
suspend fun updateCarID(viewModel: GarageMainViewModel) {
   // A null method or a null userInfo is turned into an exception, so it reaches the same Failure
   // path as repository errors.
   try {
        viewModel.userInfoState.value = Resource.Success(
            viewModel.carRepository.getCarIdentMethod()?.userInfo ?:
            throw IllegalStateException("Settings CarIdentInfo or UserInfo is null!")
        )
    } catch (throwable: Throwable) {
        viewModel.userInfoState.value = Resource.Failure(viewModel.errorParser.parse(throwable))
    }
}
