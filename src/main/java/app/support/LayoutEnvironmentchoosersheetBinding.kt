package app.support

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Views of the environment chooser sheet (layout_environmentchoosersheet): the list of environments.
 */
class LayoutEnvironmentchoosersheetBinding(
    private val rootView: LinearLayout,
    val rvEnvironments: RecyclerView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
