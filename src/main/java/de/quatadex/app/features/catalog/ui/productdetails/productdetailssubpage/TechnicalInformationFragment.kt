/*
 * Shows a product's technical information in a TextView and reports the screen to two trackers on
 * every resume. The product comes from the productParcel argument. Its text is reformatted so that
 * each line ending in a period is followed by a blank line. The content view lookup is cached in
 * viewCache, and onDestroyView clears the cache so a recreated view is looked up afresh.
 */
package de.quatadex.app.features.catalog.ui.productdetails.productdetailssubpage

import android.os.Bundle
import android.view.View
import android.widget.TextView
import de.quatadex.app.R
import de.quatadex.app.domain.models.Product
import de.quatadex.app.presentation.base.BaseFragment

class TechnicalInformationFragment : BaseFragment(R.layout.fragment_technical_information) {

    val viewCache = mutableMapOf<Int, View?>()

    override fun onResume() {
        super.onResume()
        firebaseTracker.trackScreen("pageType_productTechincalInformation", requireActivity())
        adjustTracker.trackPageView("pageType_productTechincalInformation")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Without the productParcel argument the fragment throws instead of showing an empty page.
        val product = arguments?.getParcelable<Product>("productParcel")
            ?: throw IllegalStateException("No Oe-Numbers Argument passed!")

        // The content view is looked up once and cached until the view is destroyed
        var contentView = viewCache[R.id.technicalInformation_main_content]
        if (contentView == null) {
            contentView = getView()?.findViewById<View>(R.id.technicalInformation_main_content)
            if (contentView != null) {
                viewCache[R.id.technicalInformation_main_content] = contentView
            }
        }

        (contentView as TextView).apply {
            var newInfo = product.technicalInformation.trimIndent()
            // Carriage returns are removed first, so a ".\r\n" ending also matches the next
            // replace. For example, "Size 5.\r\nWeight 2." becomes "Size 5.\n\nWeight 2.".
            newInfo = newInfo.replace("\r", "")
            newInfo = newInfo.replace(".\n", ".\n\n")

            this.text = newInfo
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed view hierarchy, so they are dropped here.
        viewCache.clear()
    }
}
