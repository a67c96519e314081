/*
 * Shows a bottom sheet dialog fully expanded and skips the collapsed state, so dragging it down
 * hides it outright.
 */
package app.viewaction

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

object BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        di as BottomSheetDialog
        val bottomSheetInternal: View =
            (di.findViewById<View>(R.id.design_bottom_sheet))!!
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheetInternal as ViewGroup)
        behavior.isHideable = true
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
