package livedata

import androidx.lifecycle.LiveData

/** The current value, which must be set. */
fun <T> LiveData<T>.requireValue(): T = checkNotNull(value) { "LiveData has no value" }
