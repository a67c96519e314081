/*
 * A base ViewModel that is also its own coroutine scope. Coroutines launched from it run on the
 * main dispatcher under one SupervisorJob, so one child failing does not cancel the others, and
 * onCleared cancels them all. It also exposes three event channels; notifyRefresh and notifyRetry
 * post Unit to theirs and must be called on the main thread.
 */
package app.inject

import androidx.annotation.MainThread
import androidx.lifecycle.ViewModel
import app.common.ui.SingleLiveEvent
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseViewModel2 : ViewModel(), CoroutineScope {

    private val job: Job = SupervisorJob()

    /**
     * Child coroutines run on Dispatchers.Main (they set LiveData) and are cancelled with job in onCleared.
     */
    override val coroutineContext: CoroutineContext get() = job + Dispatchers.Main

    val events = SingleLiveEvent<Any>()
    val refreshEvents = SingleLiveEvent<Unit>()
    val retryEvents = SingleLiveEvent<Unit>()


    override fun onCleared() {
        job.cancel()
    }

    @MainThread
    fun notifyRefresh() {
        refreshEvents.value = Unit
    }

    @MainThread
    fun notifyRetry() {
        retryEvents.value = Unit
    }
}
