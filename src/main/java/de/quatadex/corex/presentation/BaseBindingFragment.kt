/*
 * Provides a base for full-screen fragments built on a data-binding layout and driven by a
 * required view model. The layout is inflated in onCreateView and held until onDestroyView.
 * onViewCreated registers the view model as an observer of the fragment lifecycle and starts
 * observeViewActions in the view lifecycle scope. The BaseView callbacks show snackbars and error
 * dialogs, and they navigate through the NavController found for this fragment, with back
 * navigation going up the stack. onResume calls onScreenShown, the hook subclasses override to
 * react whenever the screen comes back to the front.
 */
package de.quatadex.corex.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import navigation.NavigationHelper
import app.pagetype.ViewProvider
import app.ui.UiUtils
import app.util2.FragmentUiHelper
import app.viewaction.BaseView
import app.viewaction.BaseViewAction
import app.viewaction.observeViewActions
import app.viewaction.ViewActionHandler
import de.quatadex.app.R
import de.quatadex.app.presentation.base.BaseFragment
import kotlinx.coroutines.launch

/**
 * Base binding [Fragment] class with data binding support and [DataBindingUtil] inflation
 * of the layout resource
 */
abstract class BaseBindingFragment<
    BINDING : ViewDataBinding,
    VIEW_MODEL_ACTION : BaseViewAction<out BaseView>> constructor(@LayoutRes private val layoutResId: Int) :
    BaseFragment(layoutResId), BaseView, ViewActionHandler {

    abstract val viewModel: BaseViewModel<VIEW_MODEL_ACTION>

    /**
     * Reading binding while this is null, before onCreateView or after onDestroyView, throws a
     * NullPointerException.
     */
    private var bindingOrNull: BINDING? = null

    /** The view's binding, set from onCreateView until onDestroyView. */
    @VisibleForTesting
    var binding: BINDING
        get() = bindingOrNull!!
        set(value) {
            bindingOrNull = value
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<BINDING>(inflater, layoutResId, container, false)
        this.binding = binding
        // The binding observes LiveData with the view lifecycle, so updates stop when the view is
        // destroyed.
        binding?.lifecycleOwner = viewLifecycleOwner
        return this.binding!!.root
    }

    override fun onDestroyView() {
        bindingOrNull?.unbind()
        bindingOrNull = null
        super.onDestroyView()
    }

    /** The screen's model; onScreenShown runs each time the screen comes to the front. */
    open fun getScreenModel(): base.MviViewModel? = null

    open fun onScreenShown() {}

    override fun onResume() {
        super.onResume()
        onScreenShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs again each time the view is recreated, for example on return from the back
        // stack. The lifecycle keeps each observer only once, so no second observer is added. A
        // late registration still receives the events the fragment has already reached.
        lifecycle.addObserver(viewModel)
        viewLifecycleOwner.lifecycleScope.launch { observeViewActions() }
    }

    override fun showSnackbar(message: String, duration: Int, useAnchor: Boolean) {
        if (useAnchor) {
            // The anchor comes only from a host activity that implements ViewProvider; any other
            // activity leads to null being passed, just as when useAnchor is false.
            val anchorView = (requireActivity() as? ViewProvider)?.getView()
            FragmentUiHelper.makeFragmentSnackbar(this, message, duration, anchorView)
        } else {
            FragmentUiHelper.makeFragmentSnackbar(
                this,
                message, duration, null
            )
        }
    }

    override fun showError(@StringRes messageRes: Int, callback: (() -> Unit)?) {
        UiUtils.showGenericError(requireContext(), messageRes, callback)
    }

    override fun showUnknownError(callback: (() -> Unit)?) {
        UiUtils.showGenericError(requireContext(), R.string.error_generic_message, callback)
    }

    override fun navigate(navDirection: NavDirections) {
        with(NavigationHelper.findNavController(this)) {
            // The action id is looked up first on the current destination, then among the graph's
            // global actions. When neither has it, for example because an earlier action already
            // moved away, the call is dropped instead of letting NavController.navigate throw.
            if ((currentDestination?.getAction(navDirection.actionId) ?: graph.getAction(navDirection.actionId)) != null) {
                navigate(navDirection.actionId, navDirection.arguments)
            }
        }
    }

    /**
     * Shows a dialog with the given message, using the generic error title and the "OK" button.
     *
     * @param errorMessage the error message content to show in the dialog
     */
    fun showErrorDialog(errorMessage: String) {
        with(requireContext()) {
            UiUtils.showAlertDialog(
                this,
                getString(R.string.error_generic_dialog_title),
                errorMessage,
                getString(R.string.dialog_button_ok)
            )
        }
    }

    override fun navigateBack() {
        NavigationHelper.findNavController(this).navigateUp()
    }
}
