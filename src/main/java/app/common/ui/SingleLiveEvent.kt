package app.common.ui

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.g0_2
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : g0_2<T?>() {
    private val pending = AtomicBoolean(false)

    public override fun f(owner: LifecycleOwner, observer: Observer<in T?>) {
        if (e()) {
            Log.w(
                TAG,
                "Multiple observers registered but only one will be notified of changes.",
            )
        }

        // Deliver each set value to the observer only once
        super.f(
            owner,
            object : Observer<T?> {
                override fun onChanged(t: T?) {
                    // Only the first call after k consumes the flag; later calls, from this or
                    // another observer, are dropped until the next k.
                    if (pending.compareAndSet(/* expect = */ true, /* update = */ false)) {
                        observer.onChanged(t)
                    }
                }
            },
        )
    }

    public override fun k(t: T?) {
        // Raised before the value is handed on so the wrapping observer accepts it.
        pending.set(true)
        super.k(t)
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
