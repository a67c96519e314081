package hooks

import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins

/** App-wide RxJava hook: [hook] gets the errors that no subscriber can take any more. */
object GlobalHooks {
    var hook: Consumer<in Throwable>?
        get() = RxJavaPlugins.getErrorHandler()
        set(value) = RxJavaPlugins.setErrorHandler(value)
}
