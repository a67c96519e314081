// Stand-in for kotlin-android-extensions (kotlinx.android.synthetic): the view properties that the app reads, looked up with findViewById.
package kotlinx.android.synthetic.main.itemview_oe_number.view

import android.view.View
import android.widget.TextView
import de.quatadex.app.R

val View.oe_number_number: TextView
    get() = findViewById(R.id.oe_number_number)!!

val View.oe_number_manufacturer: TextView
    get() = findViewById(R.id.oe_number_manufacturer)!!
