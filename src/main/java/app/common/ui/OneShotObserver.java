/*
 * Passes a value on to the wrapped observer only if the owning SingleLiveEvent's pending flag is
 * set.
 */
package app.common.ui;

import androidx.lifecycle.Observer;

public final class OneShotObserver implements Observer {
    public final Observer observer;
    public final SingleLiveEvent owner;

    public OneShotObserver(SingleLiveEvent owner, Observer observer) {
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object obj) {
        SingleLiveEvent owner = this.owner;
        Observer observer = this.observer;
        v8.e_2.k(owner, "this$0");
        v8.e_2.k(observer, "$observer");
        // Clearing the flag in the same compareAndSet means a second call sees false and drops the
        // value, so one pending value reaches the observer once.
        if (owner.pending.compareAndSet(true, false)) {
            observer.onChanged(obj);
        }
    }
}
