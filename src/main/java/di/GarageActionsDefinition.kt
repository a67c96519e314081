package di

import app.common.ui.GarageActions
import garage.GarageAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GarageActionsDefinition : (Scope, ParametersHolder) -> GarageAdapter {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GarageAdapter {
        // selectedId is read once, when this definition runs, and passed to the adapter.
        return GarageAdapter(
            scope.get<GarageActions>(null, null).selectedId
        )
    }
}
