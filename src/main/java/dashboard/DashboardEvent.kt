package dashboard

import app.dashboard.DashboardNavigationTarget

/**
 * Screen lifecycle events the dashboard passes to DashboardViewModel.setFetchingStateOfPromotions:
 * a started screen resumes promotion fetching, a stopped one pauses it.
 */
object DashboardEvent {
    val ScreenStarted: DashboardNavigationTarget = DashboardNavigationTarget.Resumed
    val ScreenStopped: DashboardNavigationTarget = DashboardNavigationTarget.Paused
}
