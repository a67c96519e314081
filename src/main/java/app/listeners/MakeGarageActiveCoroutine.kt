/*
 * Hands the given garage entry to the user repository's makeActive from a coroutine.
 */
package app.listeners

import de.quatadex.app.MainActivityViewModel
import de.quatadex.app.domain.models.GarageEntry

suspend fun makeGarageActiveCoroutine(viewModel: MainActivityViewModel, model: GarageEntry) {
    viewModel.userRepository.makeActive(model)
}
