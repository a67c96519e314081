/*
 * Hosts the survey screen: it binds SurveyViewModel into the layout and sends taps on the five
 * rating icons to the view model. As a TrackingActivationView, it can also ask the user through a
 * dialog to turn tracking on.
 */
package de.quatadex.corex.presentation.custom.survey

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import de.quatadex.app.R
import app.databinding4.SurveyBindingBase
import de.quatadex.corex.presentation.BaseBindingFragment
import app.ui.UiUtils
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

class SurveyFragment : BaseBindingFragment<SurveyBindingBase, SurveyNavigator>(R.layout.fragment_survey),
    TrackingActivationView {

    private val surveyViewModel: SurveyViewModel by koinViewModel()

    override val viewModel: SurveyViewModel
        get() = surveyViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.run {
            binding.run {
                viewLifecycleOwner.lifecycleScope.launch {
                    // The block runs each time the view lifecycle reaches STARTED, so the view
                    // model is assigned to the binding again after every stop and restart.
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        setViewModel(this@SurveyFragment.viewModel)
                    }
                }

                // Each icon passes a fixed Rating, and the view model decides what a selection
                // does.
                iconFirst.setOnClickListener { onRatingSelected(Rating.ONE) }
                iconSecond.setOnClickListener { onRatingSelected(Rating.TWO) }
                iconThird.setOnClickListener { onRatingSelected(Rating.THREE) }
                iconFourth.setOnClickListener { onRatingSelected(Rating.FOUR) }
                iconFifth.setOnClickListener { onRatingSelected(Rating.FIVE) }
            }
        }
    }

    override fun requestTrackingActivation(onActivate: () -> Unit, onDismiss: () -> Unit) {
        // The caller's callbacks go straight to the dialog buttons, so this screen takes no action
        // of its own on either choice.
        UiUtils.showErrorDialog(
            context = requireContext(),
            title = R.string.tracking_activation_request_title,
            message = R.string.tracking_activation_request_message,
            positiveButtonText = R.string.activate,
            positiveButtonClick = onActivate,
            negativeButtonText = R.string.cart_delete_discount_alert_button_cancel,
            negativeButtonClick = onDismiss
        )
    }
}
