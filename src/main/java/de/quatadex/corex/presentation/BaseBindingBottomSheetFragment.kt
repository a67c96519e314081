/*
 * Provides a base for bottom-sheet dialogs whose content is a data-binding layout, optionally
 * driven by a view model through view actions. onCreateView inflates layoutId and keeps the
 * binding, which stays readable until onDestroyView clears it. When a view model is present,
 * onViewCreated registers it as an observer of the fragment lifecycle and starts
 * observeViewActions in the view lifecycle scope, which is cancelled together with the view. The
 * BaseView callbacks turn actions into snackbars and error dialogs. Navigating back dismisses the
 * sheet, while forward navigation does nothing.
 */
package de.quatadex.corex.presentation

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import app.pagetype.ViewProvider
import app.ui.UiUtils
import app.util2.FragmentUiHelper
import app.viewaction.BaseView
import app.viewaction.BaseViewAction
import app.viewaction.observeViewActions
import app.viewaction.BottomSheetShowListener
import app.viewaction.ViewActionHandler
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.quatadex.app.R
import kotlinx.coroutines.launch

abstract class BaseBindingBottomSheetFragment<
    BINDING : ViewDataBinding,
    VIEW_MODEL_ACTION : BaseViewAction<out BaseView>> constructor(
    @LayoutRes val layoutId: Int
) : BottomSheetDialogFragment(), BaseView, ViewActionHandler {

    /**
     * Null before onCreateView and after onDestroyView; reading binding in those windows throws a
     * NullPointerException through the !! in its getter.
     */
    private var bindingOrNull: BINDING? = null

    /** The view's binding, set from onCreateView until onDestroyView. */
    var binding: BINDING
        get() = bindingOrNull!!
        set(value) {
            bindingOrNull = value
        }

    /**
     * Nullable so that a sheet without a view model skips both lifecycle registration and action
     * observing in onViewCreated.
     */
    abstract val viewModel: BaseViewModel<VIEW_MODEL_ACTION>?

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener is attached before the dialog is handed back, so it runs every time this
        // dialog is shown.
        dialog.setOnShowListener(BottomSheetShowListener)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val binding =
            DataBindingUtil.inflate<BINDING>(inflater, layoutId, container, false)
        this.binding = binding
        // Makes the binding observe LiveData with the view lifecycle rather than the fragment's,
        // so updates stop once the view is destroyed.
        binding?.lifecycleOwner = viewLifecycleOwner
        return this.binding!!.root
    }

    override fun onDestroyView() {
        // unbind detaches the binding from its views before the reference is dropped.
        bindingOrNull?.unbind()
        bindingOrNull = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.let { vm ->
            lifecycle.addObserver(vm)
            viewLifecycleOwner.lifecycleScope.launch { observeViewActions() }
        }
    }

    override fun showSnackbar(message: String, duration: Int, useAnchor: Boolean) {
        if (useAnchor) {
            val anchorView = (requireActivity() as? ViewProvider)?.getView()
            FragmentUiHelper.makeFragmentSnackbar(this, message, duration, anchorView)
        } else {
            FragmentUiHelper.makeFragmentSnackbar(this, message, duration, null)
        }
    }

    override fun showError(@StringRes messageRes: Int, callback: (() -> Unit)?) {
        UiUtils.showGenericError(requireContext(), messageRes, callback)
    }

    override fun showUnknownError(callback: (() -> Unit)?) {
        UiUtils.showGenericError(requireContext(), R.string.error_generic_message, callback)
    }

    override fun navigate(navDirection: NavDirections) {
        // NO-OP
    }

    override fun navigateBack() {
        dismiss()
    }
}
