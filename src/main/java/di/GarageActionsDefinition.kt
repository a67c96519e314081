package di

import app.common.ui.GarageActions
import update.UpdateLogic
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GarageActionsDefinition : (Scope, ParametersHolder) -> UpdateLogic {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UpdateLogic {
        // selectedId is read once, when this definition runs, and passed to the update logic.
        return UpdateLogic(
            scope.get<GarageActions>(null, null).getSelectedId()
        )
    }
}
