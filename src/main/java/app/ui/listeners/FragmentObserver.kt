/*
 * Dispatches each observed value on the constructor's type code, casting both the host fragment
 * and the value to the pair that code expects. For product details it sends the product to three
 * analytics sinks, all built from the same TrackingUiModel: a Firebase event, a
 * ProductDetailTracker call that carries the fragment's adjustTracker, and an Exponea view_item
 * event. The disclaimer case writes a title and a description into two text views, and the product
 * list case shows a promotion dialog. The fallback case renders a Resource of car details into the
 * fragment's binding and toggles the scroll view and progress bar. A fragment that does not match
 * its type code makes the first cast throw ClassCastException.
 */
package app.ui.listeners

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.exponea.sdk.Exponea
import com.exponea.sdk.models.PropertiesList
import de.quatadex.app.R
import de.quatadex.app.domain.models.ProductDisclaimer
import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsFragment
import de.quatadex.app.features.catalog.ui.productdetails.productdetailssubpage.DisclaimerFragment
import de.quatadex.app.features.catalog.ui.productslist.ProductListFragment
import de.quatadex.app.features.garage.ui.vehicleInformation.CustomerCarDetailsFragment
import de.quatadex.app.presentation.base.BaseFragment
import app.analytics.AnalyticsEvent
import app.common.ui.Resource
import app.garage.vehicleinfo.CustomerCarDetailsUiModel
import app.promotions.PromotionInfoPopupUiModel
import tracking.ProductDetailTracker

// type selects the fragment: 0 product details, 1 disclaimer, 2 product list, else customer car details
class FragmentObserver(val fragment: BaseFragment, val type: Int) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                with(fragment as ProductDetailsFragment) {
                    // The value must be a TrackingUiModel. Inside the let below, it means the
                    // productDetailsUiModel and shadows the observed value, while data keeps the
                    // whole model.
                    val data = it as TrackingUiModel
                    data.productDetailsUiModel.let {
                        val event = AnalyticsEvent.PRODUCT_DETAIL
                        // price and priceV2 both carry product.price, so the Firebase event sends
                        // the same price under two keys.
                        val firebaseParams = mapOf(
                            "id" to it.product.id,
                            "name" to it.product.name,
                            "price" to it.product.price,
                            "priceV2" to it.product.price,
                            "brand" to it.product.brand?.name.toString(),
                            "category" to it.product.categoryUrl
                        )
                        // Firebase logging is gated on isReady, but the Adjust event below is
                        // passed on regardless of that flag.
                        if (firebaseTracker.isReady()) {
                            firebaseTracker.firebaseAnalytics.logEvent("productDetail", firebaseTracker.toBundle(firebaseParams))
                        }

                        // Gets its own map, which lacks priceV2, plus null for the two middle
                        // arguments and the fragment's adjustTracker.
                        ProductDetailTracker.track(
                            event,
                            mapOf(
                                "id" to it.product.id,
                                "name" to it.product.name,
                                "price" to it.product.price,
                                "brand" to it.product.brand?.name.toString(),
                                "category" to it.product.categoryUrl
                            ),
                            null,
                            null,
                            adjustTracker
                        )

                        // Each list entry is used by position below. The first three become
                        // category_1 to category_3, and all of them are joined with > into
                        // categories_path.
                        val categories = it.product.getCategoriesNamesList()

                        // Built only when a garage entry exists, otherwise orEmpty yields an empty
                        // string. Manufacturer and model come from data.selectedCar rather than
                        // the garage entry, so with carId 7 and a null selectedCar the text
                        // contains "manufacturer: null".
                        val carInfoString = it.garageEntry?.let { garageEntry ->
                            "[{" +
                            "carID: ${garageEntry.carId}," +
                            "manufacturer: ${data.selectedCar?.manufacturer?.name}," +
                            "model: ${data.selectedCar?.manufacturerModel?.title}," +
                            "type: ${garageEntry.titleFormatted}," +
                            "displayName: ${garageEntry.customerCar?.displayName}" +
                            "}]"
                        }.orEmpty()

                        // The category id is the part after "_" in the fourth "."-separated segment of the filter set identifier
                        val categoryId = try {
                            // The identifier is read from the fragment's own product property. An
                            // empty categories list, fewer than four segments or no underscore
                            // makes get throw, and the catch turns that into null. A null
                            // identifier yields null directly. For example, a.b.c.x_15 yields 15.
                            val filter = product.categories[0].filterSetIdentifier
                            filter?.split(".")?.get(3)?.split("_")?.get(1)
                        } catch (e: Exception) {
                            null
                        }

                        // Missing category levels become empty strings, so with two categories
                        // category_3 is empty. toString on a null rounded price gives the text
                        // null rather than an empty value.
                        val exponeaParams = mapOf(
                            "product_id" to it.product.sku.toString(),
                            "title" to it.product.name,
                            "brand" to it.product.brand?.name.toString(),
                            "price" to it.product.prices.price?.roundedValue.toString(),
                            "price_local_currency" to it.product.prices.price?.roundedValue.toString(),
                            "discount_percentage" to "-",
                            "discount_value" to "-",
                            "original_price" to it.product.prices.priceNet?.roundedValue.toString(),
                            "original_price_local_currency" to it.product.prices.priceNet?.roundedValue.toString(),
                            "local_currency" to "EUR",
                            "stock_level" to it.getQuantityInMainBranch(),
                            "category_1" to (if (categories.isNotEmpty()) categories[0] else ""),
                            "category_2" to (if (categories.size >= 2) categories[1] else ""),
                            "category_3" to (if (categories.size >= 3) categories[2] else ""),
                            "categories_path" to categories.joinToString(">"),
                            "category_id" to (categoryId ?: ""),
                            "categories_ids" to it.product.categoriesIdsList,
                            "language" to "de",
                            "domain" to "app_android-example-de",
                            "car_selected" to carInfoString,
                            "customer_id" to data.customerId
                        )
                        // Exponea is called only when its tracker reports ready. Otherwise these
                        // parameters are dropped, unlike the ProductDetailTracker call above.
                        if (exponeaTracker.isReady()) {
                            val properties = PropertiesList(HashMap())
                            // The cast is unchecked, so nothing confirms at runtime that the map's
                            // values are non-null Any.
                            @Suppress("UNCHECKED_CAST")
                            properties.properties.putAll(exponeaParams as Map<String, Any>)
                            Exponea.trackEvent(properties, eventType = "view_item")
                        }
                    }
                }
            }
            1 -> {
                with(fragment as DisclaimerFragment) {
                    // requireView throws IllegalStateException when the fragment has no view, so
                    // this case must only fire while the view exists.
                    val disclaimer = it as ProductDisclaimer
                    requireView().findViewById<TextView>(R.id.item_disclaimer_description).text = disclaimer.description
                    requireView().findViewById<TextView>(R.id.item_disclaimer_title).text = disclaimer.title
                }
            }
            2 -> {
                with(fragment as ProductListFragment) {

                    // Only PromotionInfoPopupUiModel values produce a dialog, and any other value
                    // is ignored.
                    when (it) {
                        is PromotionInfoPopupUiModel -> {
                            // runCatching turns any exception from getString or from showing the
                            // dialog into a failure result, so it does not propagate out of
                            // onChanged.
                            runCatching {
                                val header = it.header.orEmpty()
                                val content = it.content.orEmpty()
                                val finePrint = it.finePrint.orEmpty()
                                // One format string wraps the header for the title, and wraps
                                // content and fine print separately for the message, which joins
                                // them with a space. Null parts become empty strings before
                                // formatting.
                                val title = getString(R.string.discount_info_fine_print, header)
                                val message = "${getString(R.string.discount_info_fine_print, content)} " +
                                              getString(R.string.discount_info_fine_print, finePrint)

                                showHtmlConfirmDialog(
                                    title = title,
                                    text = message,
                                    button = getString(R.string.dialog_button_ok)
                                )
                            }.onFailure { e ->
                                e.stackTrace
                            }
                        }
                        else -> Unit
                    }
                }
            }
            else -> {
                with(fragment as CustomerCarDetailsFragment) {
                    // The value must be a Resource. Loading hides the content and shows the
                    // progress bar, and Success fills the form and then reverses that visibility.
                    when (it as Resource<*>) {
                        is Resource.Failure -> {
                        }
                        is Resource.Success<*> -> {
                            ((it as Resource.Success<*>).data as CustomerCarDetailsUiModel).apply {
                                // Manufacturer, model and type are written only when both
                                // manufacturer and model are present, which is what keeps the !!
                                // below from throwing.
                                if (this.garageData.car?.manufacturer != null && this.garageData.car?.manufacturerModel != null) {
                                    binding.manufacturerText.text = this.garageData.car?.manufacturer!!.name
                                    binding.modelText.text = this.garageData.car?.manufacturerModel!!.title
                                    binding.typeText.text = this.garageData.car?.title
                                }

                                // With a saved customer car, the form is filled from it. The VIN
                                // fills both the VIN and identification number fields and also
                                // becomes carId, and the checkbox mirrors isVINCheckboxChecked
                                // through isCarSaved.
                                customerCar?.also {
                                    val vehicleName = it.displayName.orEmpty()
                                    binding.vehicleNameEditText.setText(vehicleName)
                                    binding.vinEditText.setText(it.vehicleIdentificationNumber.orEmpty())
                                    isCarSaved = it.isVINCheckboxChecked
                                    carId = it.vehicleIdentificationNumber.orEmpty()
                                    binding.vinCheckBox.isChecked = isCarSaved
                                    toolbar.setTitle(vehicleName)
                                    binding.identificationNumberEditText.setText(it.vehicleIdentificationNumber.orEmpty())
                                    binding.licensePlateEditText.setText(it.licensePlateNumber.orEmpty())
                                    binding.registrationDateEditText.setText(it.registrationDate.orEmpty())
                                    binding.inspectionDateEditText.setText(it.inspectionDate.orEmpty())
                                    binding.serviceDateEditText.setText(it.serviceDate.orEmpty())
                                } ?: run {
                                    // Reached only when customerCar is null. Each missing part
                                    // prints as null, so a car with no model gives a name ending
                                    // in "null".
                                    val newCaroName = "${this.garageData.car?.manufacturer?.name} ${this.garageData.car?.manufacturerModel?.title}"
                                    binding.vehicleNameEditText.setText(newCaroName)
                                    toolbar.setTitle(newCaroName)
                                }

                                // These two lines undo the Loading state, so only a Success value
                                // reveals the content.
                                binding.scrollView.visibility = View.VISIBLE
                                binding.progressBar.visibility = View.GONE
                            }
                        }
                        is Resource.Loading -> {
                            binding.scrollView.visibility = View.INVISIBLE
                            binding.progressBar.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }
}
