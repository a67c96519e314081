// Stand-in for kotlin-android-extensions (kotlinx.android.synthetic): the view properties that the app reads, looked up with findViewById.
// Kept with the sources, not in stubs/, because it names the app's ItemErrorView.
package kotlinx.android.synthetic.main.fragment_disclaimer

import android.widget.TextView
import androidx.fragment.app.Fragment
import de.quatadex.app.R
import de.quatadex.app.presentation.ui.errors.ItemErrorView

val Fragment.disclaimer_text: TextView
    get() = requireView().findViewById(R.id.item_disclaimer_description)!!

val Fragment.item_error_view: ItemErrorView
    get() = requireView().findViewById(R.id.item_error_view)!!
