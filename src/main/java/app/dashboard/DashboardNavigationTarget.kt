/*
 * Sealed interface of singleton markers: five name dashboard destinations, and five more serve as
 * promotion fetch states. Consumers can match it exhaustively with when and need no else branch.
 */
package app.dashboard

sealed interface DashboardNavigationTarget {
    object Garage : DashboardNavigationTarget
    object Cart : DashboardNavigationTarget
    object Account : DashboardNavigationTarget
    object Search : DashboardNavigationTarget
    object Login : DashboardNavigationTarget

    // Fetch states of the dashboard promotions (DashboardViewModel.setFetchingStateOfPromotions)
    object Initial : DashboardNavigationTarget
    object Paused : DashboardNavigationTarget
    object Resumed : DashboardNavigationTarget
    object Fetching : DashboardNavigationTarget
    object Finished : DashboardNavigationTarget
}
