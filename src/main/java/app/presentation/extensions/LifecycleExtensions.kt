/*
 * Once the owner is created, runs a suspending block on every resume and cancels it whenever the
 * owner drops below resumed.
 */
package app.presentation.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

fun LifecycleOwner.launchWhenCreatedAndRepeatOnResume(block: suspend () -> Unit) {
    lifecycleScope.launchWhenCreated {
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            block()
        }
    }
}
