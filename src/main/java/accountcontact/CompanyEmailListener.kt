/*
 * Click handler for the company information screen that copies the customer service email through
 * FragmentUiHelper.copyToClipboard, along with a view from the host activity.
 */
package accountcontact

import android.view.View
import de.quatadex.app.domain.models.CustomerServiceData
import de.quatadex.app.features.account.business.CompanyInformationFragment
import app.pagetype.ViewProvider
import app.util2.FragmentUiHelper

class CompanyEmailListener(
    val fragment: CompanyInformationFragment,
    val customerServiceData: CustomerServiceData
) : (View) -> Unit {
    override fun invoke(view: View) {
        // requireActivity throws if the fragment is detached, and the cast fails unless the
        // activity implements ViewProvider.
        FragmentUiHelper.copyToClipboard(
            fragment,
            customerServiceData.email,
            (fragment.requireActivity() as ViewProvider).getView()
        )
    }
}
