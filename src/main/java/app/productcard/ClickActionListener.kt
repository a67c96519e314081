/*
 * Click listener that dispatches on a type code. Code 0 confirms the product row's spinner
 * quantity through the holder's callback; any other code asks the ElreVex holder's listener to
 * reload that model's product.
 */
package app.productcard

import android.view.View
import app.elrevex.ElreVexViewHolder
import app.productlist.ProductListItemUiModel
import app.ui.selection.ItemViewHolder
import de.quatadex.app.domain.models.ElreVexUiModel
import kotlinx.android.synthetic.main.itemview_product_listitem.view.*

class ClickActionListener(
        private val type: Int,
        private val holder: ItemViewHolder<*>,
        private val uiModel: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when(type) {
            0 -> {
                // These casts throw ClassCastException when type does not match the holder and
                // model passed in. After them, smart casts allow the typed calls below.
                holder as ProductViewHolder
                uiModel as ProductListItemUiModel
                holder.callback.onQuantityConfirmed(uiModel,
                        (holder.itemView.productlist_item_product_order_count_spinner
                                .selectedItem as String).replace("+","").toInt())
            }

            else -> {
                holder as ElreVexViewHolder
                uiModel as ElreVexUiModel
                holder.listener?.onReloadClick(uiModel.elreVex.productId)
            }
        }
    }
}
