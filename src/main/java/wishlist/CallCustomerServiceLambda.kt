/*
 * A no-argument callback that, when invoked, dials the phone number for calls held in the given
 * customer service data through the wish list fragment.
 */
package wishlist


import de.quatadex.app.domain.models.CustomerServiceData
import de.quatadex.app.features.wishlist.presentation.WishListFragment

@Suppress("ClassName")
internal class CallCustomerServiceLambda(
    private val fragment: WishListFragment,
    private val csData: CustomerServiceData,
) : Function0<Unit> {
    override operator fun invoke(): Unit = fragment.dialPhone(
        csData.phoneCall
    )
}
