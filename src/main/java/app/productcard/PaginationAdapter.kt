/*
 * Item factory for the pagination row. It inflates the layout without attaching it and builds a
 * PaginationViewHolder that routes page, previous and next taps to the given listener.
 */
package app.productcard

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.selection.ItemViewFactory
import app.ui.selection.ItemViewHolder
import de.quatadex.app.R
import de.quatadex.app.domain.models.PaginationUiModel

class PaginationAdapter(private val callback: PaginationListener) :
        ItemViewFactory<PaginationUiModel>() {

    override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): ItemViewHolder<PaginationUiModel> = LayoutInflater.from(parent.context)
            .inflate(R.layout.itemview_pagintaion, parent, false)
            .let { PaginationViewHolder(it, callback) }

    /**
     * onPageClick receives the page number parsed from the tapped page's title.
     */
    interface PaginationListener {
        fun onPageClick(page: Int)
        fun onPrevClick()
        fun onNextClick()
    }
}
