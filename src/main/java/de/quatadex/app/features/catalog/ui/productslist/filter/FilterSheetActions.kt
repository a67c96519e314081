package de.quatadex.app.features.catalog.ui.productslist.filter

import androidx.lifecycle.viewModelScope
import de.quatadex.app.domain.models.Filter
import kotlinx.coroutines.launch
import productslist.filter.OnFilterOptionSelectedAction
import productslist.filter.OnResetFilterButtonClickedAction

/** A tapped option is selected (or cleared) and the filters load again with it. */
internal suspend fun FiltersViewModel.selectOption(option: Filter.Option) = OnFilterOptionSelectedAction(this, option)()

/** Reset clears every selection and loads the filters without any. */
internal fun FiltersViewModel.resetFilters() {
    viewModelScope.launch { OnResetFilterButtonClickedAction(this@resetFilters)() }
}
