// Stand-in for kotlinx-coroutines-play-services (not on the class path): Task.asDeferred only.
package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/** A Deferred that completes with the task's result, its exception, or is cancelled with it. */
fun <T> Task<T>.asDeferred(): Deferred<T> {
    val deferred = CompletableDeferred<T>()
    addOnCompleteListener(Runnable::run) { task ->
        val exception = task.exception
        when {
            exception != null -> deferred.completeExceptionally(exception)
            task.isCanceled -> deferred.cancel()
            else -> deferred.complete(task.result)
        }
    }
    return deferred
}
