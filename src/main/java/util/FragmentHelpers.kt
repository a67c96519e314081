package util

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.util2.FragmentUiHelper
import kotlinx.coroutines.CoroutineScope

/** Runs [block] each time [owner] reaches [state] (see FragmentUiHelper.repeatOnLifecycle). */
suspend fun repeatOnLifecycle(owner: LifecycleOwner, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
    with(FragmentUiHelper) { owner.repeatOnLifecycle(state, block) }

/** Opens an email app with the given addresses, subject and text (see FragmentUiHelper.sendEmail). */
fun Fragment.sendEmail(email: Array<String>?, subject: String = "", text: String = "") =
    FragmentUiHelper.sendEmail(this, email, subject, text)
