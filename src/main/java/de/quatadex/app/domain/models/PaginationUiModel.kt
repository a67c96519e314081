/*
 * Holds paging state and builds the window of up to three page numbers to show, each flagged when
 * it is the current page.
 */
package de.quatadex.app.domain.models

import androidx.annotation.StringRes

data class PaginationUiModel(
    var pages: ArrayList<String> = ArrayList(),
    var currentPage: Int = 1,
    var isPaginationEnabled: Boolean = false,
    @StringRes val descriptionRes: Int,
    val descriptionArgs: List<Int>
) {

    fun getPagesRangeList(): ArrayList<PageNumber> {
        val pagesRangeList = ArrayList<PageNumber>()

        var pagesRange = IntRange(1, 3)

        if (pages.size > 3) {
            // With more than three pages the window is three wide and shifts at the ends: of 10
            // pages, page 1 gives 1..3, page 10 gives 8..10, page 5 gives 4..6.
            when (currentPage) {
                1 -> pagesRange = IntRange(1, 3)
                pages.size -> pagesRange = IntRange(currentPage - 2, currentPage)
                else -> pagesRange = IntRange(currentPage - 1, currentPage + 1)
            }
        } else {
            // Zero pages give the empty range 1..0 and so an empty list.
            pagesRange = IntRange(1, pages.size)
        }

        for (i in pagesRange) {
            pagesRangeList.add(PageNumber(i.toString(), i == currentPage))
        }

        return pagesRangeList
    }
}
