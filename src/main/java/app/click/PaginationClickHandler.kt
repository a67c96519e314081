/*
 * Click listener as a function object that ignores the view and runs the pagination model's
 * onClick when present.
 */
package app.click

import android.view.View

class PaginationClickHandler(
    private val pagination: OrdersPaginationUiModel
) : (View) -> Unit {

    override fun invoke(view: View) {
        pagination.onClick?.invoke()
    }
}
