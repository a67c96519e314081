/*
 * Binds a promotion banner row in a product list. It loads the promotion's image, then sets the
 * checked state of the switch and the visibility of the row, image, switch and label from the
 * item's activation state. The whole bind runs inside runCatching. The switch listener is removed
 * before the state is applied and attached again afterwards. A null promotion overrides every
 * state branch and hides the whole row.
 */
package app.promotion.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.productlist.PromotionPlpBannerUiModel
import app.ui.selection.ItemViewHolder
import com.google.android.material.switchmaterial.SwitchMaterial
import de.quatadex.app.R
import app.imageloading.loadImage as load

class PromotionBannerViewHolder(val view: View) :
    ItemViewHolder<PromotionPlpBannerUiModel>(view) {

    override fun bind(item: PromotionPlpBannerUiModel) {
        // Any failure while binding is swallowed.
        runCatching {
            // With a null promotion no image is loaded, and the image view keeps its earlier
            // content until the null check below hides it.
            if (item.promotion != null) {
                view.findViewById<ImageView>(R.id.promotion_banner_plp_imageview).load(
                    item.promotion.imageURLPlp
                )
            }

            view.findViewById<SwitchMaterial>(R.id.promotion_banner_plp_switch).setOnCheckedChangeListener(null)
            // The two visible states set the same visibilities and differ only in checked state
            // and label: ActivatedState gives a checked switch and the activated message, and
            // InactiveState gives an unchecked switch and the activate-now message.
            when (item.activationState) {
                PromotionState.ActivatedState -> {
                    view.visibility = View.VISIBLE
                    view.findViewById<ImageView>(R.id.promotion_banner_plp_imageview).visibility =
                        View.VISIBLE
                    view.findViewById<SwitchMaterial>(R.id.promotion_banner_plp_switch).visibility =
                        View.VISIBLE
                    view.findViewById<TextView>(R.id.promotion_banner_plp_textview).visibility =
                        View.VISIBLE
                    // The switch is set on every bind, so it always reflects this item's state.
                    view.findViewById<SwitchMaterial>(R.id.promotion_banner_plp_switch).isChecked =
                        true
                    view.findViewById<TextView>(R.id.promotion_banner_plp_textview).text =
                        view.context.getString(R.string.your_discount_was_activated)
                }
                PromotionState.InactiveState -> {
                    view.visibility = View.VISIBLE
                    view.findViewById<ImageView>(R.id.promotion_banner_plp_imageview).visibility =
                        View.VISIBLE
                    view.findViewById<SwitchMaterial>(R.id.promotion_banner_plp_switch).visibility =
                        View.VISIBLE
                    view.findViewById<TextView>(R.id.promotion_banner_plp_textview).visibility =
                        View.VISIBLE
                    view.findViewById<SwitchMaterial>(R.id.promotion_banner_plp_switch).isChecked =
                        false
                    view.findViewById<TextView>(R.id.promotion_banner_plp_textview).text =
                        view.context.getString(R.string.activate_your_discount_right_now)
                }
                // This branch hides only the switch and label and never sets the row or image
                // visibility, so both keep whatever an earlier bind of this holder set.
                PromotionState.HiddenState -> {
                    view.findViewById<SwitchMaterial>(R.id.promotion_banner_plp_switch).visibility =
                        View.GONE
                    view.findViewById<TextView>(R.id.promotion_banner_plp_textview).visibility =
                        View.GONE
                }
                // The only state branch that hides the image and the row itself as well as the
                // switch and label.
                PromotionState.GoneState -> {
                    view.findViewById<SwitchMaterial>(R.id.promotion_banner_plp_switch).visibility =
                        View.GONE
                    view.findViewById<TextView>(R.id.promotion_banner_plp_textview).visibility =
                        View.GONE
                    view.findViewById<ImageView>(R.id.promotion_banner_plp_imageview).visibility =
                        View.GONE
                    view.visibility = View.GONE
                }
            }

            // This is attached after the switch is set, and the old listener is cleared first, so
            // the isChecked change does not reach any listener. Each bind replaces it so that it
            // refers to the latest item.
            view.findViewById<SwitchMaterial>(R.id.promotion_banner_plp_switch).setOnCheckedChangeListener(PromotionCheckedChangeListener(item))

            // This check runs after the state branch, so a null promotion hides everything even
            // when activationState is ActivatedState or InactiveState.
            if(item.promotion == null) {
                view.findViewById<SwitchMaterial>(R.id.promotion_banner_plp_switch).visibility =
                    View.GONE
                view.findViewById<TextView>(R.id.promotion_banner_plp_textview).visibility =
                    View.GONE
                view.findViewById<ImageView>(R.id.promotion_banner_plp_imageview).visibility =
                    View.GONE
                view.visibility = View.GONE
            }
        }
    }
}
