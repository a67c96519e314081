/*
 * Calls the wrapped callback only for selections that follow a touch, so programmatic and initial
 * selections are ignored. The object must be registered as both the touch listener and the
 * item-selected listener. onTouch returns false, so the view still handles the touch.
 */
package app.common.ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView

class UserSelectionListener(
    private val listener: (parent: AdapterView<*>, view: View, position: Int, id: Long) -> Unit
) : AdapterView.OnItemSelectedListener, View.OnTouchListener {
    private var userInteracted = false

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        if (!userInteracted) return
        // Clearing the flag keeps a later programmatic selection from firing the callback.
        userInteracted = false
        listener(parent!!, view!!, position, id)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        userInteracted = true
        return false
    }
}
