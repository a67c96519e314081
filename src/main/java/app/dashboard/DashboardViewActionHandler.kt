/*
 * Receiver of DashboardViewAction events; each method matches one action subclass, and info clicks
 * also receive the clicked view.
 */
package app.dashboard

import android.view.View
import app.category.ProductCategoryUiModel
import app.promotions.PromotionInfoPopupUiModel
import app.promotions.PromotionUiModel
import app.viewaction.BaseView

interface DashboardViewActionHandler : BaseView {
    fun onDeepLinkButtonClicked(uiModel: PromotionUiModel)
    fun showActivationAlert(title: String, message: String)
    fun onInfoButtonClicked(uiModel: PromotionInfoPopupUiModel, view: View)
    fun onCategoryClicked(uiModel: ProductCategoryUiModel)
}
