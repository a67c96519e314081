/*
 * Carries one-off view actions from a view model to its fragment and lets the view model follow
 * that fragment's lifecycle. Actions go into an unlimited channel that is exposed as a flow. The
 * lifecycle callbacks are empty hooks that subclasses extend while calling super.
 */
package de.quatadex.corex.presentation

import androidx.annotation.CallSuper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.inject.BaseViewModel2
import app.viewaction.BaseView
import app.viewaction.BaseViewAction
import app.viewaction.ViewAction
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

open class BaseViewModel<ACTION : BaseViewAction<out BaseView>> : BaseViewModel2(), DefaultLifecycleObserver {

    /**
     * With UNLIMITED capacity, send never suspends, so actions emitted while no view is collecting
     * stay buffered until a collector appears.
     */
    private val actionChannel = Channel<ACTION>(Channel.UNLIMITED)
    /**
     * Each action is received by one collector only.
     */
    val actions = actionChannel.receiveAsFlow()

    @CallSuper
    override fun onCreate(owner: LifecycleOwner) {
    }

    @CallSuper
    override fun onStart(owner: LifecycleOwner) {
    }

    @CallSuper
    override fun onResume(owner: LifecycleOwner) {
    }

    @CallSuper
    override fun onPause(owner: LifecycleOwner) {
    }

    @CallSuper
    override fun onStop(owner: LifecycleOwner) {
    }

    @CallSuper
    override fun onDestroy(owner: LifecycleOwner) {
    }

    fun emitAction(action: ACTION) {
        // Sending runs in viewModelScope, so calls made after the view model is cleared send
        // nothing.
        viewModelScope.launch { actionChannel.send(action) }
    }

    /**
     * Called with no argument, this sends a new ShowUnknownError.
     */
    fun emitMessageAction(action: ViewAction.ErrorAction = ViewAction.ErrorAction.ShowUnknownError()) {
        viewModelScope.launch { actionChannel.send(action as ACTION) }
    }

    fun emitNavigationAction(action: ViewAction.NavigationAction) {
        viewModelScope.launch { actionChannel.send(action as ACTION) }
    }

}
