/*
 * When a BottomSheetDialog is shown, sets its sheet's behaviour to fit its content, then either
 * opens it fully with the collapsed state skipped or starts it collapsed.
 */
package app.garage

import android.content.DialogInterface
import android.view.ViewGroup
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(private val mode:Int):DialogInterface.OnShowListener {
    companion object {
        /**
         * Mode 0 is a shared instance that opens sheets fully.
         */
        val expandingListener = BottomSheetShowListener(0)
        /**
         * Any mode other than 0 takes the collapsing branch, and this shared instance uses 1.
         */
        val collapsingListener = BottomSheetShowListener(1)
    }
    override fun onShow(di: DialogInterface) {
        when (mode) {
            0 -> {
                // The cast fails for any dialog that is not a BottomSheetDialog, and the !! throws
                // if the layout lacks the design_bottom_sheet view.
                val bottomSheet = (di as BottomSheetDialog).findViewById<ViewGroup>(R.id.design_bottom_sheet)!!
                BottomSheetBehavior.from(bottomSheet).apply {
                    this.isFitToContents = true
                    this.state = BottomSheetBehavior.STATE_EXPANDED
                    this.skipCollapsed = true
                }
            }
            else -> {
                val bottomSheet = (di as BottomSheetDialog).findViewById<ViewGroup>(R.id.design_bottom_sheet)!!
                BottomSheetBehavior.from(bottomSheet).apply {
                    this.isFitToContents = true
                    this.state = BottomSheetBehavior.STATE_COLLAPSED
                    this.skipCollapsed = false
                }
            }

        }
    }
}
