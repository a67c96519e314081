/*
 * Returns false for every view, so a long press is reported as not handled.
 */
package app.category

import android.view.View

object ConsumeClickListener : (View) -> Boolean {
    override fun invoke(view: View): Boolean = false
}
