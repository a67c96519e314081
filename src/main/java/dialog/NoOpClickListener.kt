package dialog

import android.content.DialogInterface

/**
 * A button that only closes the dialog.
 */
object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
