package app.presentation.extensions

import androidx.constraintlayout.motion.widget.MotionLayout

class MotionIndexListener(private val callback: (Int) -> Unit) : MotionLayout.i_2 {

    /**
     * Only a forwards its Int to callback; the other overrides ignore their events.
     */
    override fun a(value: Int) {
        callback(value)
    }

    override fun b() {

    }

    override fun c() {

    }

    override fun d() {

    }

}
