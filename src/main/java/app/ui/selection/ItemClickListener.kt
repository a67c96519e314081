/*
 * Callback for item taps, where longClick marks a long press.
 */
package app.ui.selection

import android.view.View

interface ItemClickListener<T> {
    fun onItemClicked(item: T, longClick: Boolean, view: View, position: Int)
}
