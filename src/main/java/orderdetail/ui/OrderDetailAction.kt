/*
 * Defines the only order detail view action, which passes its URL to the handler's openWebView.
 */
package orderdetail.ui

import app.viewaction.BaseViewAction

sealed class OrderDetailAction : BaseViewAction<OrderDetailActionHandler>() {
    data class OpenWebView(val url: String) : OrderDetailAction() {
        override fun handle(viewActionHandler: OrderDetailActionHandler) {
            viewActionHandler.openWebView(url)
        }
    }
}
