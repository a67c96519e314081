/*
 * Click handler for the company information screen that hands its fragment and the customer
 * service email to FragmentUiHelper.sendEmail.
 */
package accountcontact

import android.view.View
import de.quatadex.app.domain.models.CustomerServiceData
import de.quatadex.app.features.account.business.CompanyInformationFragment
import app.util2.FragmentUiHelper

class CompanyEmailComposeListener(
    val fragment: CompanyInformationFragment,
    val customerServiceData: CustomerServiceData
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The clicked view is ignored; the address goes in as a one-element array, followed by two
        // empty strings.
        FragmentUiHelper.sendEmail(
            fragment,
            arrayOf(customerServiceData.email),
            "",
            ""
        )
    }
}
