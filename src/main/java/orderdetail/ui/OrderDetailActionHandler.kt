/*
 * Declares the callback through which order detail actions ask the view to open a URL.
 */
package orderdetail.ui

import app.viewaction.BaseView

interface OrderDetailActionHandler : BaseView {
    fun openWebView(url: String)
}
