/*
 * Returns a fixed production base URL string and ignores the scope and parameters entirely.
 */
package di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductionUrlDefinition : (Scope, ParametersHolder) -> String {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): String {
        return "https://api.shop.example"
    }
}
