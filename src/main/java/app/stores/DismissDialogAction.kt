/*
 * A click handler that dismisses the store-availability dialog it was given whenever the clicked
 * view is passed in.
 */
package app.stores

import android.view.View
import de.quatadex.app.features.catalog.ui.common.EnquireProductAvailabilityInBranchesDialog

internal class DismissDialogAction(private val dialog: EnquireProductAvailabilityInBranchesDialog) :
    (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
