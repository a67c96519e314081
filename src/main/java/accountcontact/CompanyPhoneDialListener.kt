/*
 * Click handler for the company information screen that passes its fragment and the customer
 * service phoneCall value to FragmentUiHelper.dialPhone.
 */
package accountcontact

import android.view.View
import de.quatadex.app.domain.models.CustomerServiceData
import de.quatadex.app.features.account.business.CompanyInformationFragment
import app.util2.FragmentUiHelper

class CompanyPhoneDialListener(
    val fragment: CompanyInformationFragment,
    val customerServiceData: CustomerServiceData
) : (View) -> Unit {
    /**
     * The clicked view is ignored.
     */
    override fun invoke(view: View) {
        FragmentUiHelper.dialPhone(fragment, customerServiceData.phoneCall)
    }
}
