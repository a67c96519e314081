package app.promotion.ui

import android.widget.CompoundButton
import app.productlist.PromotionPlpBannerUiModel

/** The banner's activation switch: hands the banner item and the new checked state to its listener. */
class PromotionCheckedChangeListener(private val item: PromotionPlpBannerUiModel) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        item.activationChangeListener?.invoke(item, isChecked)
    }
}
