/*
 * Handles a promotion's info button click by launching a coroutine on the view model that runs
 * infoButtonOnClickLambda with the promotion, the view model and the clicked view.
 */
package de.quatadex.app.features.catalog.ui.dashboard

import android.view.View
import dashboard.infoButtonOnClickLambda
import kotlinx.coroutines.launch
import promotion.PromotionBaseUiModel

internal class InfoButtonClickHandler(
    private val receiver: DashboardViewModel,
) : (PromotionBaseUiModel, View) -> Unit {
    override fun invoke(promotion: PromotionBaseUiModel, view: View) {
        runCatching {
            receiver.launch {
                infoButtonOnClickLambda(promotion, receiver, view)
            }
        }
    }
}
