/*
 * Shows the disclaimer for one article type: the "disclaimerParcel" string argument becomes the
 * ViewModel's article type, and the view binds to the ViewModel's disclaimer and state LiveData.
 * Two observers share the disclaimer stream, one for the title and one for the description text.
 * The state stream only toggles the error view, whose reload button runs the lookup again.
 */
package de.quatadex.app.features.catalog.ui.productdetails.productdetailssubpage

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.ui.listeners.FragmentObserver
import de.quatadex.app.R
import de.quatadex.app.presentation.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_disclaimer.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DisclaimerFragment : BaseFragment(R.layout.fragment_disclaimer) {

    /**
     * Built lazily on first access; a missing "disclaimerParcel" argument makes error() throw
     * IllegalStateException.
     */
    private val viewModel: DisclaimerViewModel by viewModel {
        parametersOf(
            arguments?.getString("disclaimerParcel")?.let {
                DisclaimerViewModel.Params(it)
            } ?: error("No Params could be created!")
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        item_error_view.binding.itemReloadButton.setOnClickListener {
            viewModel.getProductDisclaimer(arguments?.getString("disclaimerParcel"))
        }

        // title (FragmentObserver kind 1), then the description as text
        viewModel.disclaimer.observe(viewLifecycleOwner, FragmentObserver(this, 1))
        viewModel.disclaimer.observe(viewLifecycleOwner) { disclaimer ->
            disclaimer_text.text = disclaimer.getDescriptionText()
        }

        // The error view shows only for NotFound; Loading and Found both hide it.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            item_error_view.isVisible = state is DisclaimerViewModel.UiState.NotFound
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }
}
