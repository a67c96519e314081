// Stand-in for kotlin-android-extensions (kotlinx.android.synthetic): the view properties that the app reads, looked up with findViewById.
package kotlinx.android.synthetic.main.fragment_documents

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import de.quatadex.app.R

val Fragment.documents_recyclerview: RecyclerView
    get() = requireView().findViewById(R.id.documents_recyclerview)!!
