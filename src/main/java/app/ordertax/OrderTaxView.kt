/*
 * Shows one tax line by inflating view_order_detail_tax into this ConstraintLayout through data
 * binding and giving the model to the binding's taxInfo variable.
 */
package app.ordertax

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.binding.TaxesBinding
import de.quatadex.app.R

/**
 * With only a (Context, model) constructor, the view can be created from code but not inflated
 * from XML.
 */
@SuppressLint("ViewConstructor")
class OrderTaxView(context: Context, orderDetailTaxUiModel: OrderTaxUiModel) :
    ConstraintLayout(context, null, 0) {
    init {
        LayoutInflater.from(context).let {
            val taxesBinding = DataBindingUtil.inflate<TaxesBinding>(
                it,
                R.layout.view_order_detail_tax,
                this,
                true
            )
            taxesBinding.taxInfo = orderDetailTaxUiModel
        }
    }
}
