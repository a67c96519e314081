/*
 * A function object that returns a value derived from the user repository's observed garage on
 * each call.
 */
package app.listeners

import de.quatadex.app.MainActivityViewModel

class ConfigValueProvider(private val viewModel: MainActivityViewModel) : () -> Any? {

    override operator fun invoke(): Any? = viewModel.userRepository.observeGarage().c(
        q2.c_2.v,
        z3.r_2.u
    )
}
