/*
 * Click handler for the company information screen that copies the customer service phoneCall
 * value through FragmentUiHelper.copyToClipboard, along with a view from the host activity.
 */
package accountcontact

import android.view.View
import de.quatadex.app.domain.models.CustomerServiceData
import de.quatadex.app.features.account.business.CompanyInformationFragment
import app.pagetype.ViewProvider
import app.util2.FragmentUiHelper

class CompanyPhoneCallListener(
    val fragment: CompanyInformationFragment,
    val customerServiceData: CustomerServiceData
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The cast fails unless the host activity implements ViewProvider; the clicked view is
        // never read.
        FragmentUiHelper.copyToClipboard(
            fragment,
            customerServiceData.phoneCall,
            (fragment.requireActivity() as ViewProvider).getView()
        )
    }
}
