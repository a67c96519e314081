/*
 * Callbacks a dashboard view implements so that AccountDashboardViewAction can dispatch to it.
 */
package account.dashboard

import app.viewaction.BaseView

interface AccountDashboardViewActionHandler : BaseView {
    fun trackScreen(trackerId: String)
    fun onLoginRequested()
}
