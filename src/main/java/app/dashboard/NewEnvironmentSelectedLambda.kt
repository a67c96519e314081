package app.dashboard

import de.quatadex.app.features.catalog.ui.dashboard.DashboardViewModel

class NewEnvironmentSelectedLambda (
   private val viewModel: DashboardViewModel
) {
    suspend fun invoke(
      
    ) {
        // Startup jobs are relaunched only after the session has ended. Its result is not used.
        viewModel.userRepository.endSession(false).also {
            viewModel.launchStartupJobs()
        }
    }
}
