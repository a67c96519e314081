package de.quatadex.app.features.account.privacy

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.binding.PrivacySettingsBinding
import app.viewaction.BaseView
import app.viewaction.BaseViewAction
import de.quatadex.app.R
import de.quatadex.app.presentation.ui.custom.AppToolbar
import de.quatadex.corex.presentation.BaseBindingFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Privacy settings: one switch per tracker (Google Analytics, Adjust, Exponea, Facebook). The
 * binding shows the view model's state and hands each toggle to it.
 */
class PrivacyFragment :
    BaseBindingFragment<PrivacySettingsBinding, BaseViewAction<out BaseView>>(R.layout.fragment_privacy) {

    override val viewModel: PrivacyViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.setViewModel(viewModel)
        binding.toolbar.setBackVisibility(true)
        binding.toolbar.backListener = object : AppToolbar.BackListener {
            override fun onBackClicked() {
                findNavController().navigateUp()
            }
        }
    }
}
