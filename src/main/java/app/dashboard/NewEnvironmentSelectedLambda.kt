package app.dashboard

import de.quatadex.app.features.catalog.ui.dashboard.DashboardViewModel

class NewEnvironmentSelectedLambda (
   private val viewModel: DashboardViewModel
) {
    suspend fun invoke(
      
    ) {
        // Startup jobs are relaunched only after the subscription update returns. Its result is
        // not used.
        viewModel.userRepository.updateNewsletterSubscription(false).also {
            viewModel.launchStartupJobs()
        }
    }
}
