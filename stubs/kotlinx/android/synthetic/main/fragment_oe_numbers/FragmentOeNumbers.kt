// Stand-in for kotlin-android-extensions (kotlinx.android.synthetic): the view properties that the app reads, looked up with findViewById.
package kotlinx.android.synthetic.main.fragment_oe_numbers

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import de.quatadex.app.R

val Fragment.oe_numbers_recyclerview: RecyclerView
    get() = requireView().findViewById(R.id.oe_numbers_recyclerview)!!
