package resources

import android.content.Context
import androidx.annotation.StringRes

/**
 * Reads string resources for view models, which hold no Context of their own.
 */
class ResourceProvider(private val context: Context) {

    fun getString(@StringRes id: Int): String = context.getString(id)

    fun getString(@StringRes id: Int, vararg formatArgs: Any?): String =
        context.getString(id, *formatArgs)

    fun getFormattedString(@StringRes id: Int, vararg formatArgs: Any?): String =
        context.getString(id, *formatArgs)
}
