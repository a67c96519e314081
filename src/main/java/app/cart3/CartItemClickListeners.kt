package app.cart3

import android.view.View
import app.ui.UiUtils

/** The edit button of a B2B cart row: opens the row's menu, whose choice goes to [B2BMenuItemClickHandler]. */
class B2BCartItemClickListener(
    private val delegate: B2BCartItemAdapterDelegate,
    private val item: B2BCartItemUiModel
) : View.OnClickListener {
    override fun onClick(view: View) {
        UiUtils.showPopupMenu(view, item.productUiModel.listOfMenuOptions.orEmpty(), B2BMenuItemClickHandler(delegate, item))
    }
}

/** The edit button of a B2C cart row: opens the row's menu, whose choice goes to [B2CMenuItemClickHandler]. */
class B2CCartItemClickListener(
    private val delegate: B2CCartItemAdapterDelegate,
    private val item: B2CCartItemUiModel,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        UiUtils.showPopupMenu(view, item.productUiModel.listOfMenuOptions.orEmpty(), B2CMenuItemClickHandler(delegate, item))
    }
}
