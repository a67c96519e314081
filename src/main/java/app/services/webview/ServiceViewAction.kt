/*
 * Actions that a ServiceViewModel emits to its view. Each subclass's handle passes its message on
 * to the matching ServiceViewActionHandler method: showAppVersion or copyText.
 */
package app.services.webview

import app.viewaction.BaseViewAction

sealed class ServiceViewAction : BaseViewAction<ServiceViewActionHandler>() {
    data class ShowAppVersionData(val message: String) : ServiceViewAction() {
        override fun handle(viewActionHandler: ServiceViewActionHandler) {
            viewActionHandler.showAppVersion(message)
        }
    }

    data class CopyText(val message: String) : ServiceViewAction() {
        override fun handle(viewActionHandler: ServiceViewActionHandler) {
            viewActionHandler.copyText(message)
        }
    }

}
