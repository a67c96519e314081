package app.events

import android.util.Log
import io.reactivex.functions.Consumer

object ErrorHandlers {

    /**
     * Logs the error of an Rx stream that has no handling of its own, so it does not reach the
     * global Rx error handler.
     */
    val onError = Consumer<Throwable> { Log.e("ErrorHandlers", it.message, it) }
}
