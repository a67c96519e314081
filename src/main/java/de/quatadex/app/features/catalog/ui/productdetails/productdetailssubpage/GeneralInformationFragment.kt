/*
 * Shows a product's general-information text from the "productParcel" argument, reformatted for
 * display, and reports the screen to both trackers on each resume.
 */
package de.quatadex.app.features.catalog.ui.productdetails.productdetailssubpage

import android.os.Bundle
import android.view.View
import android.widget.TextView
import de.quatadex.app.R
import de.quatadex.app.domain.models.Product
import de.quatadex.app.presentation.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_general_information.*

class GeneralInformationFragment : BaseFragment(R.layout.fragment_general_information) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val product = arguments?.getParcelable<Product>("productParcel")
            ?: error("No Oe-Numbers Argument passed!")
        val mainContent: TextView = generalInformation_main_content
        // trimIndent drops the shared leading indent and any blank first and last lines. After
        // that, a line ending in a period gets an extra blank line, so "First.\nSecond" becomes
        // "First.\n\nSecond", while a period inside a line is left alone.
        mainContent.text = product.generalInformation.trimIndent()
            .replace("\r", "")
            .replace(".\n", ".\n\n")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        firebaseTracker.trackScreen(
            "pageType_productGeneralInformation",
            requireActivity()
        )
        adjustTracker.trackPageView("pageType_productGeneralInformation")
    }
}
