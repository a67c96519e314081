/*
 * ViewPager2 adapter whose pages come from a list of SubFragment entries, each holding a page's
 * fragment and its tab title. Pages are added with addFragment, and the pager reads the count from
 * the same list.
 */
package app.welsadex

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import de.quatadex.app.features.catalog.ui.productdetails.productdetailssubpage.ProductDetailsSubpageActivity

class ProductDetailsPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Order of addition decides each page's position and title.
     */
    val fragments = ArrayList<ProductDetailsSubpageActivity.SubFragment>()

    override fun getItemCount() = fragments.count()

    /**
     * Returns the stored fragment instance, not a new one on each call.
     */
    override fun createFragment(position: Int): Fragment = fragments[position].fragment

    fun addFragment(fragment: ProductDetailsSubpageActivity.SubFragment) {
        fragments.add(fragment)
    }

    // The tab title of the page at position.
    fun getTitle(position: Int) = fragments[position].title
}
