/*
 * Reports one cart update to four analytics trackers in a fixed order: Firebase, Adjust, Facebook,
 * then Exponea. Each event gets its own payload built from the product, the optional cart and the
 * optional garage entry. Firebase and Adjust receive product fields, and Facebook receives only a
 * currency and a line total. Exponea receives a wide cart-update payload, sent only when a cart is
 * present.
 */
package app.tracking2

import de.quatadex.app.domain.models.GarageEntry

import app.analytics.AdjustTracker
import app.analytics.AnalyticsEvent
import app.analytics.ExponeaTracker
import app.analytics.FacebookTracker
import app.analytics.FirebaseTracker
import app.analytics.TrackingEvent
import app.data.repository.TrackingCartUpdateInfo
import app.ui.CategoryPathHelper

class CartTracker(
    val trackerFireBase: FirebaseTracker,
    val trackerAdjust: AdjustTracker,
    val trackerExponea: ExponeaTracker,
    val trackerFacebook: FacebookTracker
) {
   /**
    * The garage entry may be null, but the update info must carry a product.
    */
   fun trackCartUpdate(garageEntry: GarageEntry?, trackingCartUpdateInfo: TrackingCartUpdateInfo) {
      val cart = trackingCartUpdateInfo.cart
      // A missing product throws NullPointerException here, before any tracker is called.
      val product = trackingCartUpdateInfo.product!!
      val pageType = trackingCartUpdateInfo.pageType
      val card = garageEntry?.customerCar
      // The == true check turns a null garage entry, a null car or an unchecked box into false.
      val isVinEnabled: Boolean = card?.isVINCheckboxChecked == true
      // An unchecked box gives an empty string rather than "false"; the value is sent as
      // vinProduct.
      val vinModeEnabled: String = if (isVinEnabled) "true" else ""

      // Only Firebase switches to the VIN-specific event; Adjust and Facebook always send
      // ADD_TO_CART.
      val analyticsEvent = if (isVinEnabled) AnalyticsEvent.ADD_TO_CART_VIN_ACTIVATED else AnalyticsEvent.ADD_TO_CART
      // The price goes out twice, as price and priceV2. A product without a brand sends the text
      // "null", because toString is called on a nullable name.
      trackerFireBase.setTracker(
         TrackingEvent.create(
            analyticsEvent,
            mapOf(
               Pair("id", product.id),
               Pair("name", product.name),
               Pair("price", product.price),
               Pair("priceV2", product.price),
               Pair("brand", product.brand?.name.toString()),
               Pair("category", product.categoryUrl),
               Pair("quantity", trackingCartUpdateInfo.amount.toString()),
               Pair("isDangerousGood", product.isHazardousGood)
            )
         )
      )

      // Adjust gets the same product fields as Firebase, minus priceV2, plus a fixed EUR currency.
      trackerAdjust.setTracker(
         TrackingEvent.create(
            AnalyticsEvent.ADD_TO_CART,
            mapOf(
               Pair("id", product.id),
               Pair("name", product.name),
               Pair("price", product.price),
               Pair("currency", "EUR"),
               Pair("brand", product.brand?.name.toString()),

               Pair("category", product.categoryUrl),
               Pair("quantity", trackingCartUpdateInfo.amount.toString()),
               Pair("isDangerousGood", product.isHazardousGood)
            )
         )
      )

      // A missing price makes the sum null, and the text sent is then "null".
      val fbEventSum = product.prices.price?.multiplyBy(trackingCartUpdateInfo.amount)?.roundedValue
      val fbEventSumText = fbEventSum.toString()

      trackerFacebook.setTracker(
         TrackingEvent.create(
            AnalyticsEvent.ADD_TO_CART,
            mapOf(
               Pair("fb_currency", "EUR"),
               Pair("valueToSum", fbEventSumText)
            )
         )
      )

      // The first three names fill category_1 to category_3, and any missing level becomes an
      // empty string. Names [A, B] give category_3 "" and categories_path "A>B".
      val categoryPath = CategoryPathHelper.namesFromUrl(product.categoryUrl)
      // With a garage entry this gives text such as {carID: 7,manufacturer: M,model: X,type: T},
      // and without one an empty string.
      val selectedCarStr: String = if (garageEntry != null) {
         val carId = garageEntry.carId
         val manufacturerName = garageEntry.manufacturerName
         val manufacturerModel = garageEntry.manufacturerModel
         val titleFormatted = garageEntry.titleFormatted
         "{carID: " + carId + ",manufacturer: " + manufacturerName + ",model: " + manufacturerModel + ",type: " + titleFormatted + '}'
      }
      else {
         ""
      }
      // Without a cart no Exponea event is sent, even though the other three trackers have already
      // fired.
      if (cart != null) {
         // Here discount_value is RRP minus price: RRP 12.0 and price 9.5 give 2.5. A missing
         // price counts as 0.0, and a missing RRP sends the integer 0. total_price_without_tax
         // adds shipping to the net grand total. Language, domain and currency are fixed values.
         trackerExponea.setTracker(
            TrackingEvent.create(
               AnalyticsEvent.CART_UPDATE,
               mapOf(
                  Pair("action", trackingCartUpdateInfo.action),
                  Pair("page_type", pageType),

                  Pair("product_id", product.sku.toString()),
                  Pair("title", product.name),
                  Pair("brand", product.brand?.name.toString()),
                  Pair("price", product.prices.price?.roundedValue.toString()),
                  Pair("price_local_currency", product.prices.price?.roundedValue.toString()),
                  Pair("discount_percentage", product.discount?.value ?: 0),
                  Pair("discount_value", product.prices.rrp?.roundedValue?.toDouble()?.minus(
                     product.prices.price?.roundedValue?.toDouble() ?: 0.0
                  ) ?: 0),
                  Pair("original_price", product.prices.priceNet?.roundedValue.toString()),
                  Pair("original_price_local_currency", product.prices.priceNet?.roundedValue.toString()),
                  Pair("total_quantity", cart.totalAmount.toString()),
                  Pair("product_list", cart.productWithAmountAsStringList),
                  Pair("product_ids", cart.productsIds.toString()),
                  Pair("total_price", cart.grandTotalGross.roundedValue.toString()),

                  Pair(
                     "total_price_without_tax",
                     (cart.shippingCosts.roundedValue.add(cart.grandTotalNet.roundedValue)).toString()
                  ),
                  Pair("total_price_local_currency", cart.grandTotalGross.roundedValue.toString()),
                  Pair("local_currency", "EUR"),
                  Pair("category_1", if (categoryPath.isNotEmpty()) categoryPath[0] else ""),

                  Pair("category_2", if (categoryPath.size >= 2) categoryPath[1] else ""),
                  Pair("category_3", if (categoryPath.size >= 3) categoryPath[2] else ""),
                  Pair("categories_path", categoryPath.joinToString(">")),
                  Pair("category_id", product.categoryId),
                  Pair("categories_ids", product.categoriesIdsList),
                  Pair("language", "de"),
                  Pair("domain", "app_android-example-de"),
                  Pair("car_selected", selectedCarStr),
                  Pair("vinProduct", vinModeEnabled)
               )
            )
         )
      }
   }
}
