/*
 * Click handler that navigates up from the checkout fragment and then sets loading on its
 * activity, which must implement AuthFlowCallbacks or the cast throws.
 */
package checkout

import android.view.View
import de.quatadex.app.features.cart.checkout.CartCheckoutFragment
import app.pagetype.AuthFlowCallbacks
import navigation.NavigationHelper

class OnCheckoutBackClick(private val fragment: CartCheckoutFragment) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        NavigationHelper.findNavController(fragment)
            .navigateUp()
        (fragment.requireActivity() as AuthFlowCallbacks).setLoading(true)
    }
}
