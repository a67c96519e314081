/*
 * Shows the change-password form and hands its input to ChangePasswordViewModel. Once the view
 * exists, it collects the view model's uiState and binds each state to the layout, so error
 * messages and field texts come only from the view model. It also enables the toolbar back action
 * and attaches watchers to the three input/layout pairs. The submit button sends the trimmed texts
 * to the view model. Each time the screen resumes, it tracks the screen with both trackers.
 */
package de.quatadex.app.features.account.password

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.PasswordFormBinding
import de.quatadex.app.R
import de.quatadex.corex.presentation.BaseBindingFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewaction.BaseView
import app.viewaction.BaseViewAction
import util.initEditTextWatchers

class ChangePasswordFragment :
    BaseBindingFragment<PasswordFormBinding, BaseViewAction<BaseView>>(
        R.layout.fragment_change_password
    ) {

    override val viewModel: ChangePasswordViewModel by viewModel()

    override fun onResume() {
        super.onResume()
        firebaseTracker.trackScreen(
            screen = "pageType_changePassword",
            activity = requireActivity()
        )

        pageTracker.trackPage("pageType_changePassword")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The collector is tied to the view lifecycle, so it stops when the view goes below
        // STARTED and restarts on return, and never writes to a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect{
                    // Each emission replaces the whole form variable, so errors and texts always
                    // match one state.
                    binding.form = it
                }
            }
        }

        binding.toolbar.apply {
            setBackVisibility(true)
            setBackListener(this@ChangePasswordFragment)
        }

        initEditTextWatchers(
            listOf(
                binding.oldPasswordInput to binding.oldPasswordLayout,
                binding.newPasswordInput to binding.newPasswordLayout,
                binding.confirmInput to binding.confirmLayout
            )
        )

        setHasOptionsMenu(true)

        // Trimming here means input made only of spaces reaches validation as empty and gets the
        // "enter" hint.
        binding.changePasswordButton.setOnClickListener {
            viewModel.submitChangePassword(
                binding.oldPasswordInput.text.toString().trim(),
                binding.newPasswordInput.text.toString().trim(),
                binding.confirmInput.text.toString().trim()
            )
        }
    }

}
