/*
 * Shows environments as a bottom sheet list and closes it once one is chosen. A tap in the adapter
 * calls the view model's selectEnvironment, whose selection LiveData then fires an event on an
 * activity-scoped shared view model and dismisses the sheet. The binding lives only between
 * onCreateView and onDestroyView.
 */
package de.quatadex.app.presentation.ui.environments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import app.support.LayoutEnvironmentchoosersheetBinding

import app.viewaction.BottomSheetShowListener

import app.common.ui.Resource


import app.environment2.EnvironmentChooserAdapter

import de.quatadex.app.R

class EnvironmentChooserFragment : BottomSheetDialogFragment() {

    private val viewModel by viewModel<EnvironmentChooserViewModel>()
    /**
     * Koin's sharedViewModel scopes this to the host activity, so other screens observing it
     * receive the selection event.
     */
    private val sharedViewModel by sharedViewModel<EnvironmentChooserSharedViewModel>()

    private var binding: LayoutEnvironmentchoosersheetBinding? = null
    /**
     * Lazy, so one adapter exists per fragment instance and is reused if the view is recreated.
     */
    val adapter by lazy { EnvironmentChooserAdapter(viewModel::selectEnvironment) }

    companion object {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.layout_environmentchoosersheet, container, false)
        // The binding is built by hand, so a missing list view fails fast with the same message a
        // generated binding would give.
        val rvEnvironments = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvEnvironments)
        if (rvEnvironments == null) {
            val resourceName = view.resources.getResourceName(R.id.rvEnvironments)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The layout root must be a LinearLayout or this cast throws.
        binding = LayoutEnvironmentchoosersheetBinding(view as LinearLayout, rvEnvironments)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held after the view goes away.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Safe to dereference only between onCreateView and onDestroyView.
        binding!!.rvEnvironments.adapter = adapter
        // Observers tied to viewLifecycleOwner stop when the view is destroyed; any Resource other
        // than Success leaves the list as it is.
        viewModel.environments.observe(viewLifecycleOwner) { result ->
            if (result is Resource.Success) adapter.submitList(result.data)
        }
        viewModel.selection.observe(viewLifecycleOwner) {
            sharedViewModel.events.value = Unit
            dismiss()
        }
    }
}
