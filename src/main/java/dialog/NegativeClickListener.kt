package dialog

import android.content.DialogInterface

/**
 * Runs [callback] when the dialog's negative button is pressed; the dialog then closes itself.
 */
class NegativeClickListener(private val callback: (() -> Unit)?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        callback?.invoke()
    }
}
