package app.viewaction

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import de.quatadex.corex.presentation.BaseBindingFragment

// Hands every emitted view action to this fragment while its view is at least started.
suspend fun BaseBindingFragment<ViewDataBinding, BaseViewAction<out BaseView>>.observeViewActions() {
    // Collection stops below STARTED and restarts on return; suspends until the view is destroyed.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.actions.collect { viewAction ->
            viewAction.let {
                it.handle(this@observeViewActions)
            }
        }
    }
}
