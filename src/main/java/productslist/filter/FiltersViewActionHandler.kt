package productslist.filter

import app.viewaction.BaseViewAction

/**
 * Actions sent to a FiltersView. The only one, RefreshViewAction, just calls the view's refresh.
 */
sealed class FiltersViewActionHandler : BaseViewAction<FiltersView>() {
    object RefreshViewAction : FiltersViewActionHandler() {
        override fun handle(viewActionHandler: FiltersView) {
            viewActionHandler.refresh()
        }
    }
}
