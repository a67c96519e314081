package de.quatadex.app.presentation.ui.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.quatadex.app.presentation.base.BasePresenterViewModel
import app.splash.SplashExceptionHandler
import app.splash.SplashLoadDataCoroutine
import kotlinx.coroutines.launch
import app.remoteconfig.RemoteConfig
import repository.AppSettingsStore
import repository.CustomerRepository
import repository.ShippingRepository
import repository.TokenRepository
import update.UpdateLogic

class SplashScreenViewModel(
    internal val salesChannelsRepository: TokenRepository,
    internal val settingsRepository: AppSettingsStore,
    internal val updateLogic: UpdateLogic,
    internal val storeRepository: ShippingRepository,
    internal val userRepository: CustomerRepository,
    private val remoteConfig: RemoteConfig
) : BasePresenterViewModel<Any>() {

    /**
     * Starts at Idle and moves to either Finished or Failed.
     */
    val state = MutableLiveData<SplashState>(SplashState.Idle)

    init {
        // The handler turns any failure in the load into Failed instead of an uncaught exception;
        // the load itself ends with Finished.
        viewModelScope.launch(
            SplashExceptionHandler(this),
            block = {
                SplashLoadDataCoroutine(this@SplashScreenViewModel)()
            }
        )
        // Started without being awaited; Finished does not depend on the fetch.
        remoteConfig.fetch()
    }

    sealed class SplashState {
        object Idle : SplashState()
        data class Failed(@JvmField val throwable: Throwable) : SplashState()
        object Finished : SplashState()
    }

}
