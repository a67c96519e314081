package events

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * The (empty) Koin parameters for view models that are resolved without arguments.
 */
object ParametersHolderFactory {
    fun create(): ParametersHolder = parametersOf()
}
