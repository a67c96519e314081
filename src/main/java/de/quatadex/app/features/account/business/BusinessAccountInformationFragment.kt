/*
 * Shows a business-account information screen: a toolbar with a back button and a contact block
 * filled from customer service data. Every resume reports the same page identifier to two
 * trackers. During view creation the fragment fetches the data through the view model's use case
 * and writes the phone and email labels. It then attaches four click listeners, each built from
 * this fragment and the fetched data.
 */
package de.quatadex.app.features.account.business

import android.os.Bundle
import android.view.View
import accountcontact.BusinessEmailComposeListener
import accountcontact.BusinessEmailListener
import accountcontact.BusinessPhoneCallListener
import accountcontact.BusinessPhoneDialListener
import app.binding.ToolbarBinding
import de.quatadex.app.R
import de.quatadex.corex.presentation.BaseBindingFragment
import errors.showError
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewaction.BaseView
import app.viewaction.BaseViewAction

class BusinessAccountInformationFragment :
    BaseBindingFragment<ToolbarBinding, BaseViewAction<out BaseView>>(R.layout.fragment_business_account_information) {

    override val viewModel: BusinessAccountInformationViewModel by viewModel()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen reports the page again to both
        // trackers.
        firebaseTracker.trackScreen("pageType_b2bRegistrationPage", requireActivity())
        analyticsTracker.trackPage("pageType_b2bRegistrationPage")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            setBackVisibility(true)
            setBackListener(this@BusinessAccountInformationFragment)
        }

        // Any throwable from the fetch or the bindings goes to showError, and the steps after the
        // failing one are skipped, so later labels or listeners may stay unset.
        try {
            // The use case is called synchronously inside onViewCreated, not through a view-model
            // action.
            val customerServiceData = viewModel.getCustomerServiceDataUseCase.getCustomerServiceData(true)

            binding.contactItem.phoneLabel.text = customerServiceData.phoneDisplay
            binding.contactItem.emailLabel.text = customerServiceData.email
            // Each bound invoke reference captures a listener created once here, and that same
            // instance handles every click.
            binding.contactItem.numberCopyIcon.setOnClickListener(BusinessPhoneCallListener(this, customerServiceData)::invoke)
            binding.contactItem.numberCallIcon.setOnClickListener(BusinessPhoneDialListener(this, customerServiceData)::invoke)
            binding.contactItem.emailCopyIcon.setOnClickListener(BusinessEmailListener(this, customerServiceData)::invoke)
            binding.contactItem.emailSendIcon.setOnClickListener(BusinessEmailComposeListener(this, customerServiceData)::invoke)
        } catch (e: Throwable) {
            showError(e)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
