package app.listeners

import android.content.DialogInterface
import androidx.fragment.app.Fragment

/**
 * OK button of the error dialog a screen shows when its data failed to load ([kind] 1: the garage
 * item list). The dialog closes and the screen stays as it is.
 */
class SwitchingDismissListener(private val fragment: Fragment, private val kind: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
