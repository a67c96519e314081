/*
 * Click handler for the business account screen that passes its fragment and the customer service
 * phoneCall value to FragmentUiHelper.dialPhone.
 */
package accountcontact

import android.view.View
import de.quatadex.app.domain.models.CustomerServiceData
import de.quatadex.app.features.account.business.BusinessAccountInformationFragment
import app.util2.FragmentUiHelper

class BusinessPhoneDialListener(
    val fragment: BusinessAccountInformationFragment,
    val customerServiceData: CustomerServiceData
) : (View) -> Unit {
    /**
     * The clicked view is ignored; only the stored fragment and data are used.
     */
    override fun invoke(view: View) {
        FragmentUiHelper.dialPhone(fragment, customerServiceData.phoneCall)
    }
}
