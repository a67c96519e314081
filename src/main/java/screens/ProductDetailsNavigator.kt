package screens

import android.os.Bundle

/** A host activity that opens product details itself (when the navigation graph has no action for it). */
interface ProductDetailsNavigator {
    fun openProductDetails(args: Bundle, viewId: Int)
}
