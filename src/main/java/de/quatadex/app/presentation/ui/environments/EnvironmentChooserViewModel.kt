/*
 * Loads every environment once when created and exposes it as UI models in a LiveData.
 * selectEnvironment stores the chosen identifier through the switcher's repository, then sets the
 * selection flag that the chooser fragment reacts to.
 */
package de.quatadex.app.presentation.ui.environments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import de.quatadex.app.presentation.base.BasePresenterViewModel

import app.common.ui.Resource

import app.environment.EnvironmentAccess
import app.environment.EnvironmentSwitcher

import app.environment2.EnvironmentChooserUiModel

import kotlinx.coroutines.launch

class EnvironmentChooserViewModel constructor(
    private val setSelectedEnvironmentsUseCase: EnvironmentSwitcher,
    private val geAllEnvironmentUseCase: EnvironmentAccess
) : BasePresenterViewModel<Any>() {

    /**
     * Only a Success value is ever set here, once, from the init block.
     */
    private val environmentsState = MutableLiveData<Resource<List<EnvironmentChooserUiModel>>>()
    val environments = environmentsState

    private val selectionState = MutableLiveData<Boolean>()
    val selection = selectionState

    init {
        viewModelScope.launch {
            // Each domain environment maps field by field to a UI model, with isSelected marking
            // the currently active one.
            environmentsState.value = Resource.Success(geAllEnvironmentUseCase.environmentsRepository.getEnvironments().map { environment ->
                EnvironmentChooserUiModel(
                    itemId = environment.identifier,
                    name = environment.name,
                    baseUrl = environment.baseURL,
                    staticBaseUrl = environment.staticBaseURL,
                    isSelected = environment.isSelected
                )
            })
        }
    }

    /**
     * Called by the adapter with the tapped item's identifier.
     */
    fun selectEnvironment(identifier: String) {
        viewModelScope.launch {
            setSelectedEnvironmentsUseCase.environmentsRepository.selectEnvironment(identifier)
            // Set only after the repository call returns, so observers see the selection after it
            // has been stored.
            selectionState.value = true
        }
    }
}
