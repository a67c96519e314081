/*
 * Page tap handler that parses the page's title as an Int and passes it to the holder's page
 * listener. A title that is not a number makes toInt throw.
 */
package app.productcard

import android.view.View
import de.quatadex.app.domain.models.PageNumber

class PageNumberClickHandler(
        private val viewHolder: PaginationViewHolder.PageNumberViewHolder,
        private val pageNumber: PageNumber
) : (View) -> Unit {

    override fun invoke(view: View) {
        viewHolder.callback.onPageSelected(pageNumber.title.toInt())
    }
}
