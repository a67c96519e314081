/*
 * Implemented by components that supply the View they display.
 */
package app.pagetype

import android.view.View

interface ViewProvider {

    fun getView(): View
}
