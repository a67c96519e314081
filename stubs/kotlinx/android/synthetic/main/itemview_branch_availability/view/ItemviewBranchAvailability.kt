// Stand-in for kotlin-android-extensions (kotlinx.android.synthetic): the view properties that the app reads, looked up with findViewById.
package kotlinx.android.synthetic.main.itemview_branch_availability.view

import android.view.View
import android.widget.TextView
import de.quatadex.app.R

/**
 * A missing id throws here at once, where the plugin's synthetic property would yield null.
 */
val View.item_branch_address: TextView
    get() = findViewById(R.id.item_branch_address)!!

val View.item_branch_openingWeekdays: TextView
    get() = findViewById(R.id.item_branch_openingWeekdays)!!

val View.item_product_availability_in_branch: TextView
    get() = findViewById(R.id.item_product_availability_in_branch)!!

val View.item_branch_title: TextView
    get() = findViewById(R.id.item_branch_title)!!

val View.item_branch_email: TextView
    get() = findViewById(R.id.item_branch_email)!!

val View.item_branch_tel: TextView
    get() = findViewById(R.id.item_branch_tel)!!

val View.item_branch_disclaimer: TextView
    get() = findViewById(R.id.item_branch_disclaimer)!!
