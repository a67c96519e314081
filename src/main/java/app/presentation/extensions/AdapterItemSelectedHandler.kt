/*
 * Adapts an item-selection callback to the four-argument selection signature, forwarding only the
 * position.
 */
package app.presentation.extensions

import android.view.View
import android.widget.AdapterView

class AdapterItemSelectedHandler(private val callback: (Int) -> Unit) : (AdapterView<*>, View, Int, Long) -> Unit {
    override fun invoke(parent: AdapterView<*>, view: View, pos: Int, id: Long) {
        callback(pos)
    }
}
