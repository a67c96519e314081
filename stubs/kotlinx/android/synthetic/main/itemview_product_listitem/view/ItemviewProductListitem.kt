// Stand-in for kotlin-android-extensions (kotlinx.android.synthetic): the view properties that the app reads, looked up with findViewById.
package kotlinx.android.synthetic.main.itemview_product_listitem.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatSpinner
import com.google.android.material.button.MaterialButton
import de.quatadex.app.R

/**
 * Throws when the id is absent, where the plugin's synthetic property returns null instead.
 */
val View.productlist_item_product_order_count_spinner: AppCompatSpinner
    get() = findViewById(R.id.productlist_item_product_order_count_spinner)!!

val View.productlist_item_product_add_to_cart_button: AppCompatImageButton
    get() = findViewById(R.id.productlist_item_product_add_to_cart_button)!!

val View.productlist_item_product_enquire_button: MaterialButton
    get() = findViewById(R.id.productlist_item_product_enquire_button)!!
