/*
 * Builds a SurveyViewModel by passing four scope-resolved dependencies by position and ignoring
 * passed parameters.
 */
package de

import de.quatadex.corex.presentation.custom.survey.SurveyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each get resolves the type of the constructor parameter at its position.
 */
val surveyViewModelDefinition: (Scope, ParametersHolder) -> SurveyViewModel = {
        scope,
        _,
    ->
    SurveyViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
