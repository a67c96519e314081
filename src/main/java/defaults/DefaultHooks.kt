package defaults

import android.util.Log
import io.reactivex.functions.Consumer

/** The app's default hooks: undeliverable RxJava errors are logged instead of crashing the app. */
object DefaultHooks {
    val hook: Consumer<in Throwable> = Consumer { Log.w("GlobalHooks", "Undeliverable error", it) }
}
