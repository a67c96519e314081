/*
 * Builds a SuggestionsViewModel by passing four scope-resolved dependencies by position and
 * ignoring passed parameters.
 */
package de

import de.quatadex.app.features.catalog.ui.suggestions.SuggestionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each get resolves the type of the constructor parameter at its position.
 */
val suggestionsViewModelDefinition: (Scope, ParametersHolder) -> SuggestionsViewModel = {
    scope,
    _,
    ->
    SuggestionsViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
