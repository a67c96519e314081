/*
 * Holds two untyped slots, primary and secondary, filled by one of three constructors. The slots
 * take either a view group and view, or the customer and cart repositories. The no-argument
 * constructor instead puts a one-count CountDownLatch in secondary and leaves primary null. It
 * then submits a task wrapping ResultLatchCallable to the Facebook SDK executor.
 */
package app.usecases

import android.view.View
import android.view.ViewGroup
import repository.CartRepository
import repository.CustomerRepository
import com.facebook.FacebookSdk
import app.support2.ResultLatchCallable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.FutureTask

class StartupLoader {
    var secondary: Any? = null

    var primary: Any? = null

    constructor(group: ViewGroup, view: View) {
        primary = group
        secondary = view
    }

    constructor(userRepository: CustomerRepository,
                shoppingCartRepository: CartRepository) {
        primary = userRepository
        secondary = shoppingCartRepository
    }

    constructor() {
        secondary = CountDownLatch(1)
        // The callable gets this instance before the constructor returns, after the latch has
        // already been stored.
        FacebookSdk.getExecutor().execute(FutureTask(ResultLatchCallable(this)))
    }
}
