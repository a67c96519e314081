/*
 * A function object that gets a ReviewViewModel for the stored owner and qualifier each time it is
 * invoked.
 */
package app.listeners

import androidx.lifecycle.c1_2
import review2.ReviewViewModel

class DependencyProvider(private val owner: c1_2, private val qualifier: pn.b_2) : () -> ReviewViewModel {

    override operator fun invoke(): ReviewViewModel = ql.f0_2.m(
        owner,
        ReviewViewModel::class,
        null,
        null,
        qualifier
    )
}
