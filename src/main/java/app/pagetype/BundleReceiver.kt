/*
 * Implemented by screens that accept a Bundle of arguments together with an integer source.
 */
package app.pagetype

import android.os.Bundle

interface BundleReceiver {
    fun handleArguments(bundle: Bundle, source: Int)
}
