/*
 * View contract for the filter screen. RefreshViewAction calls its refresh method.
 */
package productslist.filter

import app.viewaction.BaseView

interface FiltersView : BaseView {
    fun refresh()
}
