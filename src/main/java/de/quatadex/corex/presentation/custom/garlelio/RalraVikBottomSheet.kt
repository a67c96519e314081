/*
 * Bottom sheet that hosts the product list for a gen-art id and, under an order-state and rating
 * check, a survey below it. onViewCreated records the opening, wires the title to close the sheet,
 * and adds GarleLioListFragment and SurveyFragment as children only on first creation, relying on
 * the fragment manager to restore them afterwards. The companion's show() builds the sheet with
 * its argument and shows it only when the remote toggle is on and no visible sheet already carries
 * the tag.
 */
package de.quatadex.corex.presentation.custom.garlelio

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.databinding4.RatingBindingBase
import app.rating.CartSummary
import app.rating.RatingSettings
import app.rating.Tracker
import app.rating.getOrderState
import app.rating.hasRated
import app.rating.ralraVikOpened
import app.remoteconfig.RemoteConfigHolder
import app.viewaction.BaseView
import app.viewaction.BaseViewAction
import de.quatadex.app.R
import de.quatadex.corex.presentation.BaseBindingBottomSheetFragment
import de.quatadex.corex.presentation.BaseViewModel
import de.quatadex.corex.presentation.custom.survey.SurveyFragment
import org.koin.android.ext.android.inject

class RalraVikBottomSheet :
    BaseBindingBottomSheetFragment<RatingBindingBase, BaseViewAction<out BaseView>>(
        R.layout.complementary_products_bottom_sheet
    ) {

    /**
     * The sheet itself has no view model; the list logic lives in the child fragment.
     */
    override val viewModel: BaseViewModel<BaseViewAction<out BaseView>>? = null

    private val featureToggle: RemoteConfigHolder by inject()
    private val tracker: Tracker by inject()
    private val cartSummary: CartSummary by inject()
    private val ratingSettings: RatingSettings by inject()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null only when arguments are missing, in which case no list fragment is added.
        val genArtId = arguments?.getInt(ARG_GEN_ART)

        tracker.repository.ralraVikOpened()

        // Tapping the cancel text closes this sheet.
        binding.titleView.setOnClickListener { dismiss() }
        // Skipped on recreation, since the child fragment manager restores the list and adding it
        // again would duplicate it.
        if (savedInstanceState == null) genArtId?.let {
            val fragment = GarleLioListFragment.newInstance(genArtId)
            childFragmentManager.beginTransaction().add(
                R.id.complementaryFragmentContainer,
                fragment,
                fragment.tag
            ).commit()
        }
        val orderState = cartSummary.repository.getOrderState()
        // For example, order states 0, 1 and 3 pass, while 2 and anything from 4 up do not.
        val shouldShowRating = orderState != 2 && orderState < 4
        val hasRated = ratingSettings.repository.hasRated()

        if (shouldShowRating && !hasRated) {
            val fragment = SurveyFragment()
            // The survey is added only once, but the hide branch below runs on every creation.
            if (savedInstanceState == null) childFragmentManager.beginTransaction().add(
                R.id.cLRatingSection,
                fragment,
                fragment.tag
            ).commit()
        } else {
            binding.cLRatingSection.visibility = View.GONE
        }
    }

    companion object {
        val TAG: String = RalraVikBottomSheet::class.java.name

        private const val ARG_GEN_ART = "ARG_GEN_ART"

        fun show(genArtId: Int, fragmentManager: FragmentManager){
            val bottomSheet = RalraVikBottomSheet()

            // The argument key must match the one read in onViewCreated.
            val bundle = bundleOf(ARG_GEN_ART to genArtId)
            bottomSheet.arguments = bundle

            val fragment = fragmentManager.findFragmentByTag(TAG)
            // Reads the toggle through the new instance's injected holder; a sheet that is already
            // visible under TAG suppresses a second one.
            if ((fragment == null || !fragment.isVisible)
                && bottomSheet.featureToggle.remoteConfig.getBoolean("ralraVikFeature")
            ) {
                bottomSheet.show(fragmentManager, TAG)
            }
        }
    }
}
