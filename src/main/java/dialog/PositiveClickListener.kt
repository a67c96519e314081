package dialog

import android.content.DialogInterface

/**
 * Runs [callback] when the dialog's positive button is pressed; the dialog then closes itself.
 */
class PositiveClickListener(private val callback: (() -> Unit)?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        callback?.invoke()
    }
}
