package app.viewaction

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import de.quatadex.corex.presentation.BaseBindingFragment

// Hands every emitted view action to this fragment while its view is at least started.
suspend fun BaseBindingFragment<*, *>.observeViewActions() {
    // Collection stops below STARTED and restarts on return; suspends until the view is destroyed.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.actions.collect { viewAction ->
            viewAction.let {
                // Each screen's actions name a handler type that the screen itself implements.
                @Suppress("UNCHECKED_CAST")
                (it as BaseViewAction<BaseView>).handle(this@observeViewActions)
            }
        }
    }
}
