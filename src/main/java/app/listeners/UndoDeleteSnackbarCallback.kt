/*
 * Makes a car deletion final once the undo snackbar closes without its undo action: any other
 * dismissal sends the delete for the entry's saved car id. An entry without a customer car or
 * saved id is skipped.
 */
package app.listeners

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import de.quatadex.app.MainActivity
import de.quatadex.app.domain.models.GarageEntry

class UndoDeleteSnackbarCallback(
    private val entry: GarageEntry,
    private val activity: MainActivity
) : BaseTransientBottomBar.BaseCallback<Snackbar>() {

    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        // Event 1 means the snackbar was dismissed through its undo action
        when (event) {
            1 -> Unit
            else -> entry.customerCar?.savedCarId?.let {
                activity.mainViewModel.deleteCarFromServer(it)
            }
        }
    }
}
