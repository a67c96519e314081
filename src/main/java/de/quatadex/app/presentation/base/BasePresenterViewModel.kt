/*
 * Base class for view models that drive an attached view. attach stores the view and its lifecycle
 * owner, registers the view model as an observer of that lifecycle and then calls the onAttach
 * hook. On the owner's ON_DESTROY only the view reference is cleared; the owner reference stays.
 * The shared disposable container is released only when the view model itself is cleared.
 */
package de.quatadex.app.presentation.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import disposal.DisposableContainer
import navigation.NavigationHelper
import app.inject.BaseViewModel2
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable
import transform.PassthroughTransformer
import java.util.Objects

abstract class BasePresenterViewModel<View> : BaseViewModel2(
), LifecycleObserver {

    var view: View? = null
        private set

    protected var lifecycleOwner: LifecycleOwner? = null
        private set

    fun attach(view: View, lifecycleOwner: LifecycleOwner) {
        this.view = view
        this.lifecycleOwner = lifecycleOwner
        lifecycleOwner.lifecycle.addObserver(this)
        // onAttach runs after both fields are set and observation has started, so overrides can
        // already read view and lifecycleOwner.
        onAttach(view, lifecycleOwner)
    }

    open fun onAttach(view: View, lifecycleOwner: LifecycleOwner) {}

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onViewDestroyed() {
        this.view = null
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun finalize() {
    }

    protected val disposables = DisposableContainer()

    /**
     * Checks the container's state first, then returns the shared PassthroughTransformer.INSTANCE
     * cast to the caller's element type; the cast is unchecked.
     */
    fun <T> passthrough(): ObservableTransformer<T, T> {
        disposables.ensureActive()
        @Suppress("UNCHECKED_CAST")
        return PassthroughTransformer.INSTANCE as ObservableTransformer<T, T>
    }

    fun <T> requireActiveState() {
        Objects.requireNonNull(disposables.helper as NavigationHelper?)
    }

    fun addDisposable(disposable: () -> Disposable) {
        disposables.add(disposable)
    }

}
