/*
 * Shows the current customer's company details together with the customer service contact. The
 * company fields come from CompanyInformationViewModel's state flow and are pushed into the data
 * binding. The phone and email rows are filled separately, by reading customer service data
 * through the view model's use case and wiring the four contact icons to listeners built from that
 * data. Screen tracking runs on every resume.
 */
package de.quatadex.app.features.account.business

import accountcontact.CompanyEmailComposeListener
import accountcontact.CompanyEmailListener
import accountcontact.CompanyPhoneCallListener
import accountcontact.CompanyPhoneDialListener
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.CompanyInfoBinding
import de.quatadex.app.R
import de.quatadex.corex.presentation.BaseBindingFragment
import app.presentation.extensions.ViewAndHttpUtils
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.usecases.GetCustomerServiceDataUseCase
import app.viewaction.BaseView
import app.viewaction.BaseViewAction

class CompanyInformationFragment :
    BaseBindingFragment<CompanyInfoBinding, BaseViewAction<out BaseView>>(R.layout.fragment_company_information) {

    override val viewModel by viewModel<CompanyInformationViewModel>()

    override fun onResume() {
        super.onResume()
        // This runs on each resume, so the page view is recorded again whenever the user comes
        // back to this screen.
        firebaseTracker.trackScreen("pageType_companyInformation", requireActivity())
        analytics.trackPageView("pageType_companyInformation")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            setBackVisibility(true)
            setBackListener(this@CompanyInformationFragment)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, and the state flow hands its
            // latest value to the new collector, so the binding is refilled each time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { uiState ->
                    binding.apply {
                        setCompanyInfoModel(uiState)
                        // When the flag is false the description is hidden and takes no space.
                        ViewAndHttpUtils.setVisibleOrGone(contactItem.contactInfoDescription, uiState.showContactInfoDescription)
                    }
                }
            }
        }

        // Failures while filling in the customer service contact are ignored
        runCatching {
            // An exception here or in a later step ends the block early, so labels already set
            // keep their text and the remaining icons get no listener.
            val customerServiceData = viewModel.customerServiceDataUseCase.getCustomerServiceData()
            binding.contactItem.phoneLabel.text = customerServiceData.phoneDisplay
            binding.contactItem.emailLabel.text = customerServiceData.email

            // Each listener gets this fragment and the same customer service data, and its invoke
            // is used as the click handler.
            binding.contactItem.numberCopyIcon.setOnClickListener(CompanyPhoneCallListener(this, customerServiceData)::invoke)
            binding.contactItem.numberCallIcon.setOnClickListener(CompanyPhoneDialListener(this, customerServiceData)::invoke)
            binding.contactItem.emailCopyIcon.setOnClickListener(CompanyEmailListener(this, customerServiceData)::invoke)
            binding.contactItem.emailSendIcon.setOnClickListener(CompanyEmailComposeListener(this, customerServiceData)::invoke)
        }

    }

}
