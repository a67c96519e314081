package de.quatadex.app.checkout.sheet

import android.view.View
import de.quatadex.app.features.cart.cart.customView.checkoutView.CheckoutBottomSheet

/** The drag handle of the checkout sheet: a click expands a collapsed sheet and collapses an expanded one. */
class SheetToggleClickListener(private val sheet: CheckoutBottomSheet) : View.OnClickListener {
    override fun onClick(view: View?) {
        sheet.toggleSheet()
    }
}
