/*
 * Throttles an action through a shared job reference: the first call runs immediately, and later
 * calls wait out the delay.
 */
package app.presentation.extensions

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebounceInvoker(
    private val jobTag: Ref.ObjectRef<Job?>,
    private val CoroutineScope: CoroutineScope,
    private val action: (Any?) -> Unit,
    private val delayMills: Long
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        // calls arriving while a job is still pending are dropped
        if (jobTag.element == null) {
            jobTag.element = CoroutineScope.launch {
                action.invoke(item)
                // With delayMills 500 and a quick action, calls at 0 and 600 run, and a call at
                // 200 is dropped.
                delay(delayMills)
                jobTag.element = null
            }
        }
    }
}
