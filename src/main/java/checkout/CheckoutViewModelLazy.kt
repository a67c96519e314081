/*
 * Casts the producer's result to ViewModelStoreOwner and returns f0_2.m called with it,
 * ReviewViewModel's class and the qualifier.
 */
package checkout

import androidx.lifecycle.ViewModelStoreOwner
import pn.b_2
import ql.f0_2
import review2.ReviewViewModel

class CheckoutViewModelLazy(private val producer: () -> Any, private val qualifier: b_2) : () -> Any {
    override fun invoke(): Any {
        val fragment = producer() as ViewModelStoreOwner

        return f0_2.m(fragment, ReviewViewModel::class, null, null, qualifier)
    }
}
