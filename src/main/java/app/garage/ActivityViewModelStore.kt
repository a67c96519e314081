/*
 * Supplies the activity's ViewModelStore as a no-argument function, reading the property on every
 * call.
 */
package app.garage

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
