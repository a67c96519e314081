/*
 * Bridges selections in the inner page-number list to the outer pagination holder's onPageClick
 * callback.
 */
package app.productcard

class PageNumberListenerAdapter(private val outer: PaginationViewHolder) :
        PaginationViewHolder.PageNumberAdapter.PageNumberListener {
    override fun onPageSelected(page: Int) {
        outer.callback.onPageClick(page)
    }
}
