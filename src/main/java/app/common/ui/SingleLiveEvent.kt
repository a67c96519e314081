package app.common.ui

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T?>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        if (hasActiveObservers()) {
            Log.w(
                TAG,
                "Multiple observers registered but only one will be notified of changes.",
            )
        }

        // Deliver each set value to the observer only once
        super.observe(
            owner,
            object : Observer<T?> {
                override fun onChanged(value: T?) {
                    // Only the first call after setValue consumes the flag; later calls, from this or
                    // another observer, are dropped until the next setValue.
                    if (pending.compareAndSet(/* expect = */ true, /* update = */ false)) {
                        observer.onChanged(value)
                    }
                }
            },
        )
    }

    override fun setValue(t: T?) {
        // Raised before the value is handed on so the wrapping observer accepts it.
        pending.set(true)
        super.setValue(t)
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
