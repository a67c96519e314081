/*
 * Actions the dashboard view model sends to its view. Each subtype's handle forwards its data to
 * the matching AccountDashboardViewActionHandler method.
 */
package account.dashboard

import app.viewaction.BaseViewAction

sealed class AccountDashboardViewAction : BaseViewAction<AccountDashboardViewActionHandler>() {

    object LoginRequested : AccountDashboardViewAction() {
        override fun handle(viewActionHandler: AccountDashboardViewActionHandler) {
            viewActionHandler.onLoginRequested()
        }
    }

    /**
     * trackerId is a page-type key, pageType_accountMenuGuest or pageType_accountMenuLoggedIn,
     * chosen in FetchCurrentCustomerUiStateCoroutine.
     */
    data class TrackScreen(val trackerId: String) : AccountDashboardViewAction() {
        override fun handle(viewActionHandler: AccountDashboardViewActionHandler) {
            viewActionHandler.trackScreen(trackerId)
        }
    }

}
