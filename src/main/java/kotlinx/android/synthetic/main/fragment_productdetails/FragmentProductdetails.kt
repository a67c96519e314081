// Stand-in for kotlin-android-extensions (kotlinx.android.synthetic): the view properties that the app reads, looked up with findViewById.
// Kept with the sources, not in stubs/, because it names the app's custom views.
package kotlinx.android.synthetic.main.fragment_productdetails

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import de.quatadex.app.R
import de.quatadex.app.presentation.ui.custom.AppToolbar
import de.quatadex.app.presentation.ui.custom.ProductInfoCard

/**
 * Each property searches the fragment's view tree again on every read and caches nothing, so code
 * that reads one many times pays for each search.
 */
val Fragment.availability_branch_card_view: View
    get() = requireView().findViewById(R.id.availability_branch_card_view)!!

/**
 * requireView() throws IllegalStateException while the fragment has no view, before onCreateView
 * returns or after onDestroyView, so read these only while the view exists.
 */
val Fragment.availability_branch_container: View
    get() = requireView().findViewById(R.id.availability_branch_container)!!

/**
 * The declared type sets findViewById's type argument; if the view with this id is not a
 * ProductInfoCard, the read fails with ClassCastException.
 */
val Fragment.dangerous_goods_info: ProductInfoCard
    get() = requireView().findViewById(R.id.dangerous_goods_info)!!

/**
 * Typed as plain View, so any widget with this id fits; without a cast, callers reach only View
 * members such as visibility and click listeners.
 */
val Fragment.image_arrow_left: View
    get() = requireView().findViewById(R.id.image_arrow_left)!!

val Fragment.image_arrow_right: View
    get() = requireView().findViewById(R.id.image_arrow_right)!!

/**
 * A missing id makes findViewById return null, and the !! turns that into a NullPointerException
 * that names no view, unlike ActivitySplashBinding.bind, which names the missing id.
 */
val Fragment.last_seen_products_recyclerview: RecyclerView
    get() = requireView().findViewById(R.id.last_seen_products_recyclerview)!!

/**
 * The RecyclerView returned is the one in the layout, so setting its adapter or layout manager
 * here changes the screen directly.
 */
val Fragment.product_part_list_view: RecyclerView
    get() = requireView().findViewById(R.id.product_part_list_view)!!

val Fragment.productdetail_compatibility_right_arrow: View
    get() = requireView().findViewById(R.id.productdetail_compatibility_right_arrow)!!

val Fragment.productdetail_fitting_to_car_label: TextView
    get() = requireView().findViewById(R.id.productdetail_fitting_to_car_label)!!

val Fragment.productdetail_fitting_to_car_layout: View
    get() = requireView().findViewById(R.id.productdetail_fitting_to_car_layout)!!

/**
 * The button is typed as View, so only the id has to match; its widget class in the layout may
 * change without touching this getter.
 */
val Fragment.productdetails_add_to_cart_button: View
    get() = requireView().findViewById(R.id.productdetails_add_to_cart_button)!!

val Fragment.productdetails_additional_contents_title: TextView
    get() = requireView().findViewById(R.id.productdetails_additional_contents_title)!!

val Fragment.productdetails_attributes_title: TextView
    get() = requireView().findViewById(R.id.productdetails_attributes_title)!!

val Fragment.productdetails_attributes_title_divider: View
    get() = requireView().findViewById(R.id.productdetails_attributes_title_divider)!!

val Fragment.productdetails_brand_name: TextView
    get() = requireView().findViewById(R.id.productdetails_brand_name)!!

/**
 * Same cast rule as the other ProductInfoCard properties: the layout must declare this id on a
 * ProductInfoCard or a subclass of it.
 */
val Fragment.productdetails_bulky_goods_label: ProductInfoCard
    get() = requireView().findViewById(R.id.productdetails_bulky_goods_label)!!

val Fragment.productdetails_button_car_compatibility: View
    get() = requireView().findViewById(R.id.productdetails_button_car_compatibility)!!

val Fragment.productdetails_button_disclaimer: View
    get() = requireView().findViewById(R.id.productdetails_button_disclaimer)!!

val Fragment.productdetails_button_documents: View
    get() = requireView().findViewById(R.id.productdetails_button_documents)!!

val Fragment.productdetails_button_general_information: View
    get() = requireView().findViewById(R.id.productdetails_button_general_information)!!

val Fragment.productdetails_button_oe_numbers: View
    get() = requireView().findViewById(R.id.productdetails_button_oe_numbers)!!

val Fragment.productdetails_button_technical_information: View
    get() = requireView().findViewById(R.id.productdetails_button_technical_information)!!

val Fragment.productdetails_dangerous_goods_label: ProductInfoCard
    get() = requireView().findViewById(R.id.productdetails_dangerous_goods_label)!!

val Fragment.productdetails_delivery_time_update: TextView
    get() = requireView().findViewById(R.id.productdetails_delivery_time_update)!!

val Fragment.productdetails_deposit_label: ProductInfoCard
    get() = requireView().findViewById(R.id.productdetails_deposit_label)!!

val Fragment.productdetails_discount_banner: TextView
    get() = requireView().findViewById(R.id.productdetails_discount_banner)!!

/**
 * Returned as LinearLayout, so its members such as addView and orientation are reachable without a
 * cast; the layout must use a LinearLayout or a subclass for this id.
 */
val Fragment.productdetails_energy_attributes_container: LinearLayout
    get() = requireView().findViewById(R.id.productdetails_energy_attributes_container)!!

val Fragment.productdetails_energy_label_button: View
    get() = requireView().findViewById(R.id.productdetails_energy_label_button)!!

val Fragment.productdetails_energy_label_title: TextView
    get() = requireView().findViewById(R.id.productdetails_energy_label_title)!!

val Fragment.productdetails_exchange_goods_label: ProductInfoCard
    get() = requireView().findViewById(R.id.productdetails_exchange_goods_label)!!

val Fragment.productdetails_item_pre_voucher_label: TextView
    get() = requireView().findViewById(R.id.productdetails_item_pre_voucher_label)!!

val Fragment.productdetails_item_pre_voucher_value: TextView
    get() = requireView().findViewById(R.id.productdetails_item_pre_voucher_value)!!

val Fragment.productdetails_item_price_gross: TextView
    get() = requireView().findViewById(R.id.productdetails_item_price_gross)!!

val Fragment.productdetails_item_price_net_label: TextView
    get() = requireView().findViewById(R.id.productdetails_item_price_net_label)!!

val Fragment.productdetails_main_content: View
    get() = requireView().findViewById(R.id.productdetails_main_content)!!

val Fragment.productdetails_nontop_attributes_container: LinearLayout
    get() = requireView().findViewById(R.id.productdetails_nontop_attributes_container)!!

val Fragment.productdetails_nontop_attributes_title: TextView
    get() = requireView().findViewById(R.id.productdetails_nontop_attributes_title)!!

/**
 * Must be an AppCompatSpinner or a subclass in the layout; a plain Spinner with this id fails the
 * cast.
 */
val Fragment.productdetails_order_count_spinner: AppCompatSpinner
    get() = requireView().findViewById(R.id.productdetails_order_count_spinner)!!

val Fragment.productdetails_overview_additional_info_label: TextView
    get() = requireView().findViewById(R.id.productdetails_overview_additional_info_label)!!

val Fragment.productdetails_overview_discount_label: TextView
    get() = requireView().findViewById(R.id.productdetails_overview_discount_label)!!

val Fragment.productdetails_overview_price: TextView
    get() = requireView().findViewById(R.id.productdetails_overview_price)!!

/**
 * Typed ImageView, so callers can set drawables or load images into it directly; any ImageView
 * subclass in the layout fits.
 */
val Fragment.productdetails_overview_product_image: ImageView
    get() = requireView().findViewById(R.id.productdetails_overview_product_image)!!

val Fragment.productdetails_overview_quantity: TextView
    get() = requireView().findViewById(R.id.productdetails_overview_quantity)!!

val Fragment.productdetails_overview_rrp_label: TextView
    get() = requireView().findViewById(R.id.productdetails_overview_rrp_label)!!

val Fragment.productdetails_overview_rrp_value_label: TextView
    get() = requireView().findViewById(R.id.productdetails_overview_rrp_value_label)!!

val Fragment.productdetails_overview_stock_state_label: TextView
    get() = requireView().findViewById(R.id.productdetails_overview_stock_state_label)!!

val Fragment.productdetails_overview_title: TextView
    get() = requireView().findViewById(R.id.productdetails_overview_title)!!

val Fragment.productdetails_overview_universalproduct_mark: View
    get() = requireView().findViewById(R.id.productdetails_overview_universalproduct_mark)!!

val Fragment.productdetails_product_enquire_button: View
    get() = requireView().findViewById(R.id.productdetails_product_enquire_button)!!

/**
 * Must be an AppToolbar instance; a standard Toolbar with this id fails the cast at the read.
 */
val Fragment.productdetails_toolbar: AppToolbar
    get() = requireView().findViewById(R.id.productdetails_toolbar)!!

val Fragment.productdetails_top_attributes_container: LinearLayout
    get() = requireView().findViewById(R.id.productdetails_top_attributes_container)!!

val Fragment.productdetails_top_attributes_title: TextView
    get() = requireView().findViewById(R.id.productdetails_top_attributes_title)!!

val Fragment.productdetails_wishlist_icon: ImageView
    get() = requireView().findViewById(R.id.productdetails_wishlist_icon)!!

/**
 * If an included layout repeats an id, findViewById returns the first match of its depth-first
 * search from the root.
 */
val Fragment.rv_promotion_banner: RecyclerView
    get() = requireView().findViewById(R.id.rv_promotion_banner)!!

/**
 * Each TextView getter returns the view itself, so text set through it shows at once and is not
 * kept anywhere else.
 */
val Fragment.productdetails_overview_sku_nr: TextView
    get() = requireView().findViewById(R.id.productdetails_overview_sku_nr)!!

val Fragment.tv_productDetails_30days_lowest_price: TextView
    get() = requireView().findViewById(R.id.tv_productDetails_30days_lowest_price)!!

/**
 * Written with its full name because ViewPager2 is not imported; the layout's view with id pager
 * must be a ViewPager2.
 */
val Fragment.pager: androidx.viewpager2.widget.ViewPager2
    get() = requireView().findViewById(R.id.pager)!!

/**
 * Written with its full name because TabLayout is not imported; the id is tabLayout with this
 * exact capitalisation, since resource ids are case-sensitive.
 */
val Fragment.tabLayout: com.google.android.material.tabs.TabLayout
    get() = requireView().findViewById(R.id.tabLayout)!!
