/*
 * Looks up one disclaimer by article type and exposes the outcome as two LiveData streams.
 * Construction starts the first lookup. Each call first posts Loading, then fetches all
 * disclaimers through the use case in viewModelScope, and finally posts either Found with the
 * matching disclaimer or NotFound.
 */
package de.quatadex.app.features.catalog.ui.productdetails.productdetailssubpage

import androidx.lifecycle.MutableLiveData
import de.quatadex.app.domain.models.ProductDisclaimer
import de.quatadex.app.presentation.base.BasePresenterViewModel
import kotlinx.coroutines.launch
import result.Result
import app.usecases.GetProductDisclaimerUseCase
import androidx.lifecycle.viewModelScope

class DisclaimerViewModel(
    private val params: Params,
    private val getDisclaimersUseCase: GetProductDisclaimerUseCase
) : BasePresenterViewModel<Any>() {

    val state = MutableLiveData<UiState>()
    val disclaimer = MutableLiveData<ProductDisclaimer>()

    sealed class UiState {
        object Loading : UiState()
        object Found : UiState()
        object NotFound : UiState()
    }

    data class Params(
        val articleType: String
    )

    init {
        getProductDisclaimer(params.articleType)
    }

    fun getProductDisclaimer(articleType: String?) {
        state.value = UiState.Loading
        viewModelScope.launch {
            // On NotFound the disclaimer LiveData keeps whatever it held before. Example: data
            // with article types "A" and "B" and articleType "B" gives Found and the "B" item; a
            // null list or no match gives NotFound.
            when (val result = getDisclaimersUseCase()) {
                is Result.Success -> {
                    result.data?.find { disclaimer -> disclaimer.article_type == articleType }
                        ?.let {
                            state.value = UiState.Found
                            disclaimer.value = it
                        } ?: run { state.value = UiState.NotFound }
                }
                is Result.Error -> {
                    state.value = UiState.NotFound
                }
            }
        }
    }
}
