/*
 * Hosts a tabbed ViewPager2 with a product's detail subpages. The product, the requested subpage
 * and an optional bundled-products model come from the intent extras. A page is added only for a
 * section that has content, always in this order: general information, technical information, OE
 * numbers, car compatibility, documents, disclaimer. While pages are added, the position of the
 * requested subpage is recorded and the pager opens there. If that page was not added, the pager
 * opens at 0. Tab titles come from the adapter through TabLayoutMediator.
 */
package de.quatadex.app.features.catalog.ui.productdetails.productdetailssubpage

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import de.quatadex.app.R
import de.quatadex.app.domain.models.Product
import de.quatadex.app.domain.models.ProductDetailSubpageUiModel
import app.welsadex.ProductDetailsPagerAdapter
import subpage.SubPages

class ProductDetailsSubpageActivity : AppCompatActivity() {

    /**
     * Pairs a page fragment with the title shown on its tab.
     */
    data class SubFragment(val fragment: Fragment, val title: String)

    /**
     * Resolved on first access, so it is only read after setContentView has inflated the layout.
     */
    val pager: ViewPager2 by lazy { findViewById<ViewPager2>(R.id.pager) }

    companion object {
        const val DEFAULT_PAGE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_details_subpage)

        // These casts are non-nullable, so a missing productDetails or SelectedPage extra throws.
        // The elreVexDetails extra may be absent and then yields null.
        val product = intent?.extras?.get("productDetails") as Product

        val initialSubPage = intent?.extras?.get("SelectedPage") as SubPages

        val bundledProducts = (intent?.extras?.get("elreVexDetails")
                ?: null) as ProductDetailSubpageUiModel?

        findViewById<TextView>(R.id.closeButton).setOnClickListener {
            finish()
        }

        val adapter = ProductDetailsPagerAdapter(supportFragmentManager, lifecycle)

        // This is a position among the pages actually added. For example, if general and technical
        // information exist and OE_NUMBERS_PAGE is requested, the OE page lands at 2.
        var selectedPageIndex = 0

        if (product.generalInformation.isNotEmpty()) {
            adapter.addFragment(
                SubFragment(GeneralInformationFragment()
                    .apply {
                        arguments = Bundle().apply {
                            putParcelable("productParcel", product)
                        }
                    },
                    getString(R.string.productdetails_general_information))
            )
            if (initialSubPage == SubPages.GENERAL_INFORMATION_PAGE) {
                // Read right after addFragment, itemCount - 1 is the position of the page just
                // added.
                selectedPageIndex = adapter.itemCount - 1
            }
        }

        if (product.technicalInformation.isNotEmpty()) {
            adapter.addFragment(
                SubFragment(TechnicalInformationFragment()
                    .apply {
                        arguments = Bundle().apply {
                            putParcelable("productParcel", product)
                        }
                    },
                    getString(R.string.productdetails_technical_information))
            )
            if (initialSubPage == SubPages.TECHNICAL_INFORMATION_PAGE) {
                selectedPageIndex = adapter.itemCount - 1
            }
        }

        val productOeNumbers = product.oeNumbers
        // The OE page appears if either the main product or the bundled data has entries. It
        // receives both the product and the possibly null bundled model.
        if (productOeNumbers.isNotEmpty() || !bundledProducts?.data.isNullOrEmpty()) {
            adapter.addFragment(
                SubFragment(OeNumbersFragment()
                    .apply {
                        arguments = Bundle().apply {
                            putParcelable("oeNumbersParcel", product)
                            putParcelable("bundledProductsParcel", bundledProducts)
                        }
                    },
                    getString(R.string.productdetails_oe_numbers))
            )

            if (initialSubPage == SubPages.OE_NUMBERS_PAGE) {
                selectedPageIndex = adapter.itemCount - 1
            }
        }

        // Comparing with false also excludes a null isUniversal, so only an explicit false adds
        // this page. The page receives just the product id.
        if (product.isUniversal == false) {
            adapter.addFragment(
                SubFragment(CarCompatibilityFragment()
                    .apply {
                        arguments = Bundle().apply {
                            putString("ProductId", product.id)
                        }
                    },
                    getString(R.string.productdetails_car_compatibity))
            )
            if (initialSubPage == SubPages.CAR_COMPATIBILITY_PAGE) {
                selectedPageIndex = adapter.itemCount - 1
            }
        }

        if (product.documents.isNotEmpty()) {
            adapter.addFragment(
                SubFragment(DocumentsFragment()
                    .apply {
                        arguments = Bundle().apply {
                            putParcelable("productParcel", product)
                        }
                    },
                    getString(R.string.productdetails_documents))
            )
            if (initialSubPage == SubPages.DOCUMENTS_PAGE) {
                selectedPageIndex = adapter.itemCount - 1
            }
        }

        if (product.articleType != null) {
            // The articleType string itself is passed as the disclaimer text.
            product.articleType?.let {
                adapter.addFragment(
                    SubFragment(DisclaimerFragment()
                        .apply {
                            arguments = Bundle().apply {
                                putString("disclaimerParcel", it)
                            }
                        },
                        getString(R.string.productdetails_disclaimer))
                )
                if (initialSubPage == SubPages.DISCLAIMER_PAGE) {
                    selectedPageIndex = adapter.itemCount - 1
                }
            }
        }

        pager.adapter = adapter
        // The adapter must be set before setCurrentItem, or the position has no pages to refer to.
        pager.setCurrentItem(selectedPageIndex)
        val tabLayout: TabLayout = findViewById(R.id.tabLayout)
        // attach links the tabs to the pager and labels each position with the title stored for
        // that page.
        TabLayoutMediator(tabLayout, pager) { tab, position ->
            tab.text = adapter.getTitle(position)
        }.attach()
    }
}
