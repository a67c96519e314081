package app.di3

import androidx.navigation.fragment.b_2
import app.data.repository.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object UserRepositoryDefinition : Function2<Scope, ParametersHolder, Any> {
    /**
     * garageState comes from calling b_2() each time, not from the scope. The other three are
     * resolved from it.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = UserRepositoryImpl(
        customerApi = scope.get(),
        userPreferences = scope.get(),
        moshi = scope.get(),
        garageState = b_2(),
    )

}
