package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

/** The first value the flow emits, or null when it completes without one. */
suspend fun <T> Flow<T>.awaitFirst(): T? = firstOrNull()
