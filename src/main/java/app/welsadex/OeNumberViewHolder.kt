/*
 * Binds one product row: the generic article name, the formatted SKU, a nested OE-number list, the
 * loading state, a reload button and the expanded or collapsed state. Every bind rebuilds the
 * nested adapter and reassigns the listeners, so a recycled holder shows only the current model.
 */
package app.welsadex

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.elrevex.AttributeDividerDecoration
import app.elrevex.OeNumberClickListener
import app.productcard.OeNumberAdapter as OeNumberItemViewFactory
import app.ui.selection.ItemViewHolder
import app.ui.selection.SelectionAdapter
import de.quatadex.app.R
import de.quatadex.app.domain.models.Product
import de.quatadex.app.domain.models.ProductLoadingState
import de.quatadex.app.domain.models.WelsaDexUiModel
import de.quatadex.app.presentation.ui.errors.ItemErrorView

class OeNumberViewHolder(
        itemView: View,
        val callback: OeNumberAdapter.OeNumberCallback?
) : ItemViewHolder<WelsaDexUiModel>(itemView) {

    private val genArtNameView: TextView = itemView.findViewById(R.id.oe_item_gen_art_name)
    private val artNumberView: TextView = itemView.findViewById(R.id.oe_item_art_number)
    private val expandIcon: ImageView = itemView.findViewById(R.id.iv_group_expand_icon)
    private val childContainer: ConstraintLayout = itemView.findViewById(R.id.oe_item_child_container)
    private val parentContainer: ConstraintLayout = itemView.findViewById(R.id.oe_item_parent_container)
    private val errorView: ItemErrorView = itemView.findViewById(R.id.oe_item_error_view)
    private val recyclerView: RecyclerView = itemView.findViewById<RecyclerView>(R.id.oe_item_rv)
    private val contentContainer: LinearLayout = itemView.findViewById<LinearLayout>(R.id.oe_item_content_container)
    /**
     * This is assigned on every bind; reading it before the first bind throws.
     */
    private lateinit var oeNumberAdapter: SelectionAdapter<Product.OeNumber>

    override fun bind(model: WelsaDexUiModel) {

        genArtNameView.text = model.genartName
        artNumberView.text = itemView.context.getString(R.string.product_format_sku, model.articleNumber)

        //recyclerview oe number

        oeNumberAdapter = SelectionAdapter(OeNumberItemViewFactory())
        recyclerView.apply {
            layoutManager = LinearLayoutManager(itemView.context)
            setHasFixedSize(true)
            adapter = oeNumberAdapter
            // The count check stops rebinds of a recycled holder from stacking dividers, and a
            // null drawable skips the divider.
            if (itemDecorationCount == 0) itemView.context.getDrawable(R.drawable.divider_attribute_item)?.run {
                addItemDecoration(AttributeDividerDecoration(this))
            }
            // With no item animator, list updates are not animated.
            itemAnimator = null
        }
        oeNumberAdapter.submitList(model.oeNumbers)

        parentContainer.setOnClickListener(
                OeNumberClickListener(this, model)
        )

        // The content is hidden for LOADING and FAILURE. FAILURE and SUCCESS both pass LOADED to
        // the error view and differ only in which view is visible.
        when (model.state) {
            ProductLoadingState.LOADING -> {
                contentContainer.visibility = View.GONE
                errorView.setState(ItemErrorView.ItemState.LOADING)
                errorView.visibility = View.VISIBLE
            }
            ProductLoadingState.FAILURE -> {
                contentContainer.visibility = View.GONE
                errorView.setState(ItemErrorView.ItemState.LOADED)
                errorView.visibility = View.VISIBLE
            }
            ProductLoadingState.SUCCESS -> {
                contentContainer.visibility = View.VISIBLE
                errorView.setState(ItemErrorView.ItemState.LOADED)
                errorView.visibility = View.GONE
            }
        }

        // When tapped, the row hides its content, shows loading, and reports productId. The button
        // is disabled only while onReload runs. With a null callback, only the views change.
        errorView.binding.itemReloadButton.setOnClickListener {
            it?.isEnabled = false
            contentContainer.visibility = View.GONE
            errorView.setState(ItemErrorView.ItemState.LOADING)
            callback?.onReload(model.productId)
            it?.isEnabled = true
        }

        // The expanded flag drives both the child container and the arrow direction: up when
        // expanded, down when collapsed.
        childContainer.visibility = if (model.expanded) View.VISIBLE else View.GONE
        expandIcon.setImageResource(if (model.expanded) R.drawable.ic_arrow_up_grey else R.drawable.ic_arrow_down_grey)
    }
}
