/*
 * A view click callback that opens login from the wish list, passing the WISHLIST_LOGIN page type
 * name inside LoginToAccountNavArgs.
 */
package wishlist

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import app.pagetype.PageType

import de.quatadex.app.R
import de.quatadex.app.features.account.login.LoginToAccountNavArgs
import de.quatadex.app.features.wishlist.presentation.WishListFragment

import java.io.Serializable

@Suppress("ClassName")
internal class WishListOpenLoginLambda(
    private val fragment: WishListFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val args = LoginToAccountNavArgs(PageType.WISHLIST_LOGIN.name)
        // findNavController throws if the fragment is not hosted in a navigation graph.
        val controller: NavController = fragment.findNavController()
        val bundle = Bundle()
        // The storage method is chosen from the args class, trying parcelable first and then
        // serializable; if neither matches, the bundle is sent empty.
        if (Parcelable::class.java.isAssignableFrom(LoginToAccountNavArgs::class.java)) {
            bundle.putParcelable("loginToAccountNavArgs", args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginToAccountNavArgs::class.java)) {
            bundle.putSerializable("loginToAccountNavArgs", args as Serializable)
        }
        // No NavOptions or extras are given, so the action's own defaults apply.
        controller.navigate(R.id.action_wishlistFragment_to_login, bundle, null, null)
    }
}
