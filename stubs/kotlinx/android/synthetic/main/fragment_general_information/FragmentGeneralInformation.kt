// Stand-in for kotlin-android-extensions (kotlinx.android.synthetic): the view properties that the app reads, looked up with findViewById.
package kotlinx.android.synthetic.main.fragment_general_information

import android.widget.TextView
import androidx.fragment.app.Fragment
import de.quatadex.app.R

val Fragment.generalInformation_main_content: TextView
    get() = requireView().findViewById(R.id.generalInformation_main_content)!!
