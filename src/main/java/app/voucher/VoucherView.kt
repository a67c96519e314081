/*
 * A ConstraintLayout that inflates the order-detail voucher layout into itself and binds the given
 * VoucherUiModel once, at construction.
 */
package app.voucher

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import de.quatadex.app.R
import app.binding.VoucherBinding

/**
 * Only this model-taking constructor exists, so the view cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
class VoucherView(
    context: Context,
    voucherUiModel: VoucherUiModel
) : ConstraintLayout(context, null, 0) {

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        val voucherBinding: VoucherBinding = DataBindingUtil.inflate(inflater, R.layout.view_order_detail_voucher, this, true)
        voucherBinding.voucherItem = voucherUiModel
    }
}
