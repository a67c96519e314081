/*
 * The view side that shows or copies ServiceViewAction messages.
 */
package app.services.webview

import app.viewaction.BaseView

interface ServiceViewActionHandler : BaseView {
    fun showAppVersion(message: String)
    fun copyText(message: String)
}
