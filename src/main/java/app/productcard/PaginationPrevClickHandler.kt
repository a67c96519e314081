/*
 * Click handler that reports a tap on the previous button to the pagination holder's callback.
 */
package app.productcard

import android.view.View

class PaginationPrevClickHandler(
        private val viewHolder: PaginationViewHolder
) : (View) -> Unit {

    override fun invoke(view: View) {
        viewHolder.callback.onPrevClick()
    }
}
