/*
 * Click handler for the business account screen that passes its fragment and the customer service
 * email to FragmentUiHelper.sendEmail; it works wherever a (View) -> Unit is expected.
 */
package accountcontact

import android.view.View
import de.quatadex.app.domain.models.CustomerServiceData
import de.quatadex.app.features.account.business.BusinessAccountInformationFragment
import app.util2.FragmentUiHelper

class BusinessEmailComposeListener(
    val fragment: BusinessAccountInformationFragment,
    val customerServiceData: CustomerServiceData
) : (View) -> Unit {
    /**
     * The clicked view is ignored; the address goes in as a one-element array, followed by two
     * empty strings.
     */
    override fun invoke(view: View) {
        FragmentUiHelper.sendEmail(
            fragment,
            arrayOf(customerServiceData.email),
            "",
            ""
        )
    }
}
