/*
 * Shows one DiscountUiModel by inflating the totals layout into this LinearLayout and binding the
 * model to its data variable.
 */
package app.order.discount

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.TotalsBaseBinding

/**
 * The only constructor needs the model, so this view can be created in code but not inflated from
 * XML.
 */
@SuppressLint("ViewConstructor")
class OrderDiscountView(context: Context, orderDiscountUiModel: DiscountUiModel) :
    LinearLayout(context, null, 0) {
    init {
        val inflater = LayoutInflater.from(context)
        val binding = TotalsBaseBinding.inflate(inflater, this, true)
        binding.data = orderDiscountUiModel
    }
}
