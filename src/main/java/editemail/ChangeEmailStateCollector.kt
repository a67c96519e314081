/*
 * Collects the view model's change-email state flow and passes each emitted state to a
 * UiStateApplier, which updates the fragment's views.
 */
package editemail

import de.quatadex.app.features.account.editemail.ChangeEmailFragment

@Suppress("EXPERIMENTAL_API_USAGE")
class ChangeEmailStateCollector(private val fragment: ChangeEmailFragment) {

    suspend fun collectState() {
        fragment.viewModel.state.collect(UiStateApplier(fragment))
    }
}
