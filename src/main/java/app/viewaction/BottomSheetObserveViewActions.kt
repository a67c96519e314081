package app.viewaction

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import de.quatadex.corex.presentation.BaseBindingBottomSheetFragment

// Hands every emitted view action to this fragment while its view is at least started.
suspend fun BaseBindingBottomSheetFragment<*, *>.observeViewActions() {
    // Collection is cancelled below STARTED and restarted on return; this call suspends until the
    // view is destroyed.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // A null view model or stream skips collecting for that cycle.
        viewModel?.actions?.collect { viewAction ->
            viewAction.let {
                // Each screen's actions name a handler type that the screen itself implements.
                @Suppress("UNCHECKED_CAST")
                (it as BaseViewAction<BaseView>).handle(this@observeViewActions)
            }
        }
    }
}
