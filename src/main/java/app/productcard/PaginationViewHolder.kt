/*
 * Row holder for the pagination bar: a count text, a nested RecyclerView of page numbers, and
 * previous/next buttons. A page tap travels from PageNumberViewHolder through
 * PageNumberClickHandler and PageNumberListenerAdapter to this holder's callback.onPageClick. The
 * buttons call onPrevClick and onNextClick. The nested adapter and the button listeners are wired
 * once in init, while bind only refreshes the text, the page list and button visibility.
 */
package app.productcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.selection.ItemViewFactory
import app.ui.selection.ItemViewHolder
import app.ui.selection.SelectionAdapter
import de.quatadex.app.R
import de.quatadex.app.domain.models.PageNumber
import de.quatadex.app.domain.models.PaginationUiModel
import kotlinx.android.synthetic.main.itemview_pagintaion_page_item.view.*

class PaginationViewHolder(
        itemView: View,
        val callback: PaginationAdapter.PaginationListener
) : ItemViewHolder<PaginationUiModel>(itemView) {


    private val countText = itemView.findViewById<TextView>(R.id.text_item_count)
    private val prevButton = itemView.findViewById<View>(R.id.pagination_prev)
    private val nextButton = itemView.findViewById<View>(R.id.pagination_next)
    // Created once per holder and reused across binds.
    private val pageNumbers = SelectionAdapter(PageNumberAdapter(PageNumberListenerAdapter(this)))

    // These listeners read callback from the holder rather than from the bound item, so setting
    // them once is enough.
    init {
        itemView.findViewById<RecyclerView>(R.id.pagination_recyclerview).adapter = pageNumbers
        prevButton.setOnClickListener(PaginationPrevClickHandler(this))
        nextButton.setOnClickListener(PaginationNextClickHandler(this))
    }

    // The count text and, with pagination, the page numbers around the current page between
    // previous and next; page, previous and next taps reach callback.
    override fun bind(item: PaginationUiModel) {
        countText.text = itemView.context.getString(item.descriptionRes, *item.descriptionArgs.toTypedArray())
        // With pagination off, an empty list is submitted, so page numbers from an earlier bind
        // disappear.
        pageNumbers.submitList(if (item.isPaginationEnabled) item.getPagesRangeList() else emptyList())
        // Pages count from 1. Example: on page 1 of 5, previous is hidden and next is shown. On
        // page 5, only previous is shown, and with a single page both are hidden.
        prevButton.isVisible = item.isPaginationEnabled && item.currentPage > 1
        nextButton.isVisible = item.isPaginationEnabled && item.currentPage < item.pages.size
    }

    // Page-number factory whose holders report taps to the given listener.
    class PageNumberAdapter(private val listener: PageNumberListener) :
            ItemViewFactory<PageNumber>() {

        override fun createViewHolder(
                parent: ViewGroup,
                viewType: Int
        ): ItemViewHolder<PageNumber> =
                LayoutInflater.from(parent.context).inflate(R.layout.itemview_pagintaion_page_item, parent, false)
                        .let { PageNumberViewHolder(it, listener) }

        interface PageNumberListener {
            fun onPageSelected(page: Int)
        }
    }

    class PageNumberViewHolder(
            itemView: View,
            val callback: PageNumberAdapter.PageNumberListener
    ) : ItemViewHolder<PageNumber>(itemView) {

        /**
         * The click handler is rebuilt on each bind so a recycled view reports its current page.
         * isSelected marks the current page through the view's selected state.
         */
        override fun bind(item: PageNumber) {
            itemView.pagination_page_item.text = item.title
            itemView.pagination_page_item.isSelected = item.isSelected
            itemView.pagination_page_item.setOnClickListener(PageNumberClickHandler(this,item))
        }


    }
}
