package de.quatadex.app.features.catalog.ui.productdetails

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import de.quatadex.app.MainActivity
import org.robolectric.Robolectric
import testsupport.LocalShopRule

/** Opens a product's details in MainActivity the way a shop link does, against the stand-in server. */
class ProductDetailsSteps(val shop: LocalShopRule) {

    lateinit var activity: MainActivity

    fun openProduct(productId: String, query: String = ""): ProductDetailsFragment {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/shop/product?id=$productId$query"))
        activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        var screen: ProductDetailsFragment? = null
        shop.waitUntil(10_000) {
            screen = find(activity.supportFragmentManager)
            screen?.view?.let { it.text(de.quatadex.app.R.id.productdetails_overview_price).isNotEmpty() } == true
        }
        return screen!!
    }

    /** Scrolls the page to [view] as a user does (its scroll view brings it into the window) and lets the frame pass. */
    fun scrollTo(view: View): View {
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        shop.waitUntil { true }
        return view
    }

    /** The resumed [T] among the manager's fragments and their children. */
    inline fun <reified T : Fragment> find(manager: FragmentManager): T? = find(manager, T::class.java)

    fun <T : Fragment> find(manager: FragmentManager, type: Class<T>): T? {
        manager.fragments.forEach { fragment ->
            if (type.isInstance(fragment) && fragment.isResumed) return type.cast(fragment)
            find(fragment.childFragmentManager, type)?.let { return it }
        }
        return null
    }
}

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()
