package app.listeners

import com.google.android.material.snackbar.Snackbar
import de.quatadex.app.MainActivity
import de.quatadex.app.domain.models.GarageEntry

class UndoDeleteSnackbarCallback(
    private val entry: GarageEntry,
    private val activity: MainActivity
) : Snackbar.a_2() {

    override fun a(transientBottomBar: Any?, event: Int) {
        // Event 1 means the snackbar was dismissed through its undo action
        when (event) {
            1 -> Unit
            else -> entry.customerCar?.savedCarId?.let {
                activity.mainViewModel.deleteCarFromServer(it)
            }
        }
    }
}
