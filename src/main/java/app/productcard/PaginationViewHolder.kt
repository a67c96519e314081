package app.productcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.selection.ItemViewFactory
import app.ui.selection.ItemViewHolder
import de.quatadex.app.R
import de.quatadex.app.domain.models.PageNumber
import de.quatadex.app.domain.models.PaginationUiModel
import kotlinx.android.synthetic.main.itemview_pagintaion_page_item.view.*

class PaginationViewHolder(
        itemView: View,
        val callback: PaginationAdapter.PaginationListener
) : ItemViewHolder<PaginationUiModel>(itemView) {


    // Binding does nothing; the holder only carries callback for the click handlers and
    // PageNumberListenerAdapter.
    override fun bind(item: PaginationUiModel) = Unit

    // One view per page number; every row reports taps to the same listener.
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

        override fun bind(item: PageNumber) {
            itemView.pagination_page_item.text = item.title
            itemView.pagination_page_item.isSelected = item.isSelected
            // Each bind sets a new handler, replacing the previous item's, so a reused view
            // reports its current page.
            itemView.pagination_page_item.setOnClickListener(PageNumberClickHandler(this,item))
        }


    }
}
