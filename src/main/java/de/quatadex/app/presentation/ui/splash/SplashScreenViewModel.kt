package de.quatadex.app.presentation.ui.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.quatadex.app.presentation.base.BasePresenterViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.remoteconfig.RemoteConfig
import repository.AppSettingsStore
import repository.CustomerRepository
import repository.ShippingRepository
import repository.TokenRepository
import update.UpdateLogic

class SplashScreenViewModel(
    private val salesChannelsRepository: TokenRepository,
    private val settingsRepository: AppSettingsStore,
    private val updateLogic: UpdateLogic,
    private val storeRepository: ShippingRepository,
    private val userRepository: CustomerRepository,
    private val remoteConfig: RemoteConfig
) : BasePresenterViewModel<Any>() {

    /**
     * Starts at Idle and moves to either Finished or SplashError.
     */
    val state = MutableLiveData<SplashState>(SplashState.Idle)

    init {
        // The handler turns any failure in the block into SplashError instead of an uncaught
        // exception; postValue allows posting from any thread.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                state.postValue(SplashState.SplashError(throwable))
            },
            block = {
                state.postValue(SplashState.Finished)
            }
        )
        // Started without being awaited; Finished does not depend on the fetch.
        remoteConfig.fetch()
    }

    sealed class SplashState {
        object Idle : SplashState()
        data class SplashError(val throwable: Throwable) : SplashState()
        object Finished : SplashState()
    }

}
