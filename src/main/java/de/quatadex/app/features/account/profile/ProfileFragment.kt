package de.quatadex.app.features.account.profile

import account.profile.DeleteAccountCallback
import account.profile.EditAddressClickHandler
import account.profile.loadAddressesCoroutine
import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ProfileBinding
import app.presentation.extensions.launchWhenCreatedAndRepeatOnResume
import app.util2.FragmentUiHelper
import app.viewaction.BaseView
import app.viewaction.BaseViewAction
import app.viewaction.ViewAction
import de.quatadex.app.R
import de.quatadex.corex.presentation.BaseBindingFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The customer's profile: the address list with add and edit, and deleting the account.
 */
class ProfileFragment : BaseBindingFragment<ProfileBinding, BaseViewAction<BaseView>>(R.layout.fragment_profile) {

    public override val viewModel: ProfileViewModel by viewModel()

    override fun onResume() {
        super.onResume()
        firebaseTracker.trackScreen("pageType_myProfile", requireActivity())
        analyticsTracker.trackPage("pageType_myProfile")
    }

    override fun onDestroyView() {
        binding.toolbar.setBackListener(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.setBackVisibility(true)
            toolbar.setBackListener(this@ProfileFragment)
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // The add-address card and the small add icon both open the empty address form
            // (a null id is sent on as "", a new address).
            firstCardView.setOnClickListener { EditAddressClickHandler(viewModel).invoke(null) }
            statusIcon.setOnClickListener { EditAddressClickHandler(viewModel).invoke(null) }
            // Deleting the account runs only after the user confirms.
            statusText.setOnClickListener {
                FragmentUiHelper.showDestructiveConfirmDialog(
                    this@ProfileFragment, R.string.delete_account_dialog_title,
                    R.string.delete_account_dialog_description, R.string.delete_account_dialog_delete,
                    DeleteAccountCallback(this@ProfileFragment)
                )
            }
            // Name, e-mail, password and (for company customers) company data open their screens.
            fifthCardView.setOnClickListener { navigateTo(R.id.action_profileFragment_to_personalDataFragment) }
            thirdCardView.setOnClickListener { navigateTo(R.id.action_profileFragment_to_changeEmailFragment) }
            fourthCardView.setOnClickListener { navigateTo(R.id.action_profileFragment_to_changePasswordFragment) }
            secondCardView.setOnClickListener { navigateTo(R.id.action_profileFragment_to_companyInformationFragment) }
        }

        // Addresses are reloaded on each resume, so an address added or edited meanwhile shows.
        viewLifecycleOwner.launchWhenCreatedAndRepeatOnResume {
            loadAddressesCoroutine(viewModel)
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) { error -> showErrorDialog(error.message.orEmpty()) }
        viewLifecycleOwner.launchWhenCreatedAndRepeatOnResume {
            viewModel.state.collect { uiState ->
                binding.setData(uiState)
                if (binding.recyclerView.adapter !== uiState.addressAdapter) {
                    binding.recyclerView.adapter = uiState.addressAdapter
                }
                // A deleted customer is logged out, so the profile is left.
                if (uiState.isCustomerDeleted == true) navigateBack()
            }
        }
    }

    private fun navigateTo(actionId: Int) =
        viewModel.emitNavigationAction(ViewAction.NavigationAction.NavigateToNavDirection(ActionOnlyNavDirections(actionId)))

}
