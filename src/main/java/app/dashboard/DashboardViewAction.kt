/*
 * Events from the dashboard UI, each carrying its payload. In handle, each event forwards that
 * payload to its one matching DashboardViewActionHandler method. The subclass picks the method, so
 * callers only pass a handler and need no when over the action types.
 */
package app.dashboard

import android.view.View
import app.category.ProductCategoryUiModel
import app.promotions.PromotionInfoPopupUiModel
import app.promotions.PromotionUiModel
import app.viewaction.BaseViewAction

sealed class DashboardViewAction : BaseViewAction<DashboardViewActionHandler>() {
    data class DeepLinkButtonClickEvent(val uiModel: PromotionUiModel) : DashboardViewAction() {
        override fun handle(viewActionHandler: DashboardViewActionHandler) {
            viewActionHandler.onDeepLinkButtonClicked(uiModel)
        }
    }

    data class InfoButtonClickEvent(val uiModel: PromotionInfoPopupUiModel, val view: View) :
        DashboardViewAction() {
        override fun handle(viewActionHandler: DashboardViewActionHandler) {
            viewActionHandler.onInfoButtonClicked(uiModel, view)
        }
    }

    data class CategoryItemClickEvent(val uiModel: ProductCategoryUiModel) :
        DashboardViewAction() {
        override fun handle(viewActionHandler: DashboardViewActionHandler) {
            viewActionHandler.onCategoryClicked(uiModel)
        }
    }

    /**
     * Unlike the click events above, this action asks the handler to show an alert with the given
     * title and message.
     */
    data class ShowActivationAlertMessage(val title: String, val message: String) : DashboardViewAction() {
        override fun handle(viewActionHandler: DashboardViewActionHandler) {
            viewActionHandler.showActivationAlert(title, message)
        }
    }
}
