package app.presentation.extensions

import androidx.constraintlayout.motion.widget.MotionLayout

class MotionIndexListener(private val callback: (Int) -> Unit) : MotionLayout.TransitionListener {

    /**
     * Only a completed transition forwards its state id to callback; the other events are ignored.
     */
    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        callback(currentId)
    }

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {

    }

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {

    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {

    }

}
