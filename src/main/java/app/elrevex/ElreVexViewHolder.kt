/*
 * Binds one bundled product detail row: name and article number, a thumbnail or an error/loading
 * view chosen by the loading state, a nested attribute list and an expandable child section. Click
 * handlers are set again on every bind so they capture the current model. The reload button goes
 * through ReloadButtonAction, which reads this holder's thumbnail, errorView and listener. The
 * nested list gets a new adapter each bind.
 */
package app.elrevex

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.elrevex.ElreVexAdapter.ElreVexListener
import app.ui.CategoryPathHelper
import app.ui.selection.ItemViewHolder
import app.ui.selection.SelectionAdapter

import de.quatadex.app.R
import de.quatadex.app.domain.models.ElreVexAttributeUiModel
import de.quatadex.app.domain.models.ElreVexUiModel
import de.quatadex.app.domain.models.ProductLoadingState
import de.quatadex.app.presentation.ui.errors.ItemErrorView

class ElreVexViewHolder(
    val rootView: View,
    @JvmField val listener: ElreVexListener?
) : ItemViewHolder<ElreVexUiModel>(rootView) {

    val genArtName: TextView = rootView.findViewById(R.id.product_part_item_gen_art_name)
    val articleNumber: TextView = rootView.findViewById(R.id.product_part_item_art_number)
    val originalLabel: TextView = rootView.findViewById(R.id.product_part_item_original)
    val expandIcon: ImageView = rootView.findViewById(R.id.iv_group_expand_icon)
    val childContainer: ConstraintLayout =
        rootView.findViewById(R.id.product_part_item_child_container)
    val parentContainer: ConstraintLayout =
        rootView.findViewById(R.id.product_part_item_parent_container)
    val thumbnail: ImageView = rootView.findViewById(R.id.product_part_item_imageview)
    val errorView: ItemErrorView = rootView.findViewById(R.id.product_part_item_error_view)
    val attributesList: RecyclerView =
        rootView.findViewById(R.id.product_part_item_rv_attributes)
    /**
     * Assigned on every bind, so it must not be read before the first bind call.
     */
    lateinit var productAttributeAdapter: SelectionAdapter<ElreVexAttributeUiModel>

    override fun bind(itemModel: ElreVexUiModel) {

        genArtName.text = itemModel.elreVex.genartName
        articleNumber.text = rootView.context.getString(
            R.string.product_format_sku,
            itemModel.elreVex.articleNumber
        )
        // A new listener per bind captures this holder and the current model.
        parentContainer.setOnClickListener(
            ElreVexClickListener(
                this,
                itemModel,
                0
            )
        )
        originalLabel.setOnClickListener { listener?.onReloadClick(itemModel.elreVex.productId) }

        // FAILURE and SUCCESS both set the error view to LOADED; FAILURE leaves it visible and
        // hides the thumbnail. Any other state changes nothing, so a recycled holder keeps what
        // the previous bind set.
        when (itemModel.state) {
            ProductLoadingState.FAILURE -> {
                thumbnail.visibility = View.GONE
                errorView.setState(ItemErrorView.ItemState.LOADED)
                errorView.visibility = View.VISIBLE
            }
            ProductLoadingState.LOADING -> {
                thumbnail.visibility = View.GONE
                errorView.setState(ItemErrorView.ItemState.LOADING)
                errorView.visibility = View.VISIBLE
            }
            ProductLoadingState.SUCCESS -> {
                // mProduct may be null even in SUCCESS, and then null is passed to loadImage.
                CategoryPathHelper.loadImage(thumbnail, itemModel.mProduct?.thumbnailImage)
                thumbnail.visibility = View.VISIBLE
                errorView.setState(ItemErrorView.ItemState.LOADED)
                errorView.visibility = View.GONE
            }
            else -> {
            }
        }

        // The reload action switches the error view to LOADING at once, before the listener
        // reacts.
        errorView.binding.itemReloadButton.setOnClickListener(ReloadButtonAction(this, itemModel))
        // Nothing happens on tap when the product or its thumbnail URL is null.
        thumbnail.setOnClickListener { itemModel.mProduct?.thumbnailImage?.let { listener?.onProductClick(it) } }

        // A fresh adapter per bind drops any rows from the previously bound model.
        productAttributeAdapter = SelectionAdapter(AttributeAdapter())
        attributesList.run {
            layoutManager = LinearLayoutManager(rootView.context)
            setHasFixedSize(true)
            adapter = productAttributeAdapter
            // getDrawable can return null, so the decoration is only added when the resource
            // resolves, and only once for a rebound holder.
            val divider = rootView.context.getDrawable(R.drawable.divider_attribute_item)
            if (divider != null && itemDecorationCount == 0) {
                addItemDecoration(AttributeDividerDecoration(divider))
            }
            // With no item animator, the replaced rows appear without change animations.
            itemAnimator = null
        }

        // The first row is always the amount, titled with the stuck string and keyed by the
        // product id; two top attributes give three rows.
        val attributes = mutableListOf<ElreVexAttributeUiModel>()
        attributes.add(
            ElreVexAttributeUiModel(
                itemModel.elreVex.productId,
                rootView.context.getString(R.string.stuck),
                itemModel.elreVex.amount
            )
        )

        // When mProduct or topAttributes is null, only the amount row is shown.
        itemModel.mProduct?.topAttributes?.map {
            ElreVexAttributeUiModel(it.id, it.title, it.value)
        }?.apply {
            attributes.addAll(this)
        }
        productAttributeAdapter.submitList(attributes)

        // Both states are set each bind, so a recycled holder never keeps another row's expansion
        // or arrow.
        childContainer.visibility = if (!itemModel.expanded) View.GONE else View.VISIBLE
        expandIcon.setImageResource(
            if (itemModel.expanded) R.drawable.ic_arrow_up_grey else R.drawable.ic_arrow_down_grey
        )
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
