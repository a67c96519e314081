/*
 * Puts a deleted garage entry back at its former position. Any failure is parsed and passed to the
 * attached view, and it is dropped when no view is attached.
 */
package app.listeners

import de.quatadex.app.MainActivityViewModel
import de.quatadex.app.domain.models.GarageEntry

class UndoCarDeleteCoroutine(
    private val viewModel: MainActivityViewModel,
    private val entry: GarageEntry,
    private val position: Int
) {

    operator fun invoke() {
        kotlin.runCatching {
            viewModel.userRepository.restoreGarageEntry(entry, position)
        }.onFailure {
            viewModel.errorParser.parse(it)
                .let { error -> viewModel.view?.onError(error) }
        }
    }
}
