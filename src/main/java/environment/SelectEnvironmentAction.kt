/*
 * Stores the chosen environment through the view model's repository, and only after that call
 * returns sets the view model's isSelectedEnvironment flag to true.
 */
package environment

import de.quatadex.app.presentation.ui.environments.EnvironmentChooserViewModel

class SelectEnvironmentAction(
    private val viewModel: EnvironmentChooserViewModel,
    private val environment: String
) {
    suspend operator fun invoke() {
        viewModel.setSelectedEnvironmentsUseCase.environmentsRepository.setEnvironment(environment)
        viewModel.isSelectedEnvironment.value = true
    }
}
