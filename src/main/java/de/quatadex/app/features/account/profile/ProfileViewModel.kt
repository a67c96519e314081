/*
 * Keeps the profile screen's UI state as a StateFlow of ProfileUiState, seeded with the user's B2B
 * flag, and replaces it with copies that switch between the address list, the add-address card and
 * the progress bar. handleError turns a failed call into an AppException, first by parsing its
 * message as JSON error data and otherwise by exception type. It then either emits a fixed message
 * action or posts the exception to errorEvent. updateAddresses shows the add-address card for an
 * empty list, or else builds a list adapter whose edit clicks come back to this view model. Both
 * methods suspend because they emit into the flow.
 */
package de.quatadex.app.features.account.profile

import app.network.call.CallResult
import exception.AppException
import exception.AppExceptionType
import retrofit2.HttpException
import androidx.lifecycle.MutableLiveData
import app.viewaction.ViewAction
import de.quatadex.app.R
import account.profile.AddressListAdapter
import account.profile.EditAddressClickHandler
import account.profile.ProfileUiState
import app.usecases.UserStatusUseCase
import usecases.Address
import usecases.DeleteCustomerUseCase
import usecases.DeleteLocaleWishlistUseCase
import usecases.LoadAddressesUseCase
import usecases.LogOutUseCase
import usecases.TrackCustomerDeletionUseCase
import app.viewaction.BaseView
import app.viewaction.BaseViewAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import de.quatadex.corex.presentation.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.io.IOException
import java.net.SocketException

class ProfileViewModel(
    val deleteLocaleWishlistUseCase: DeleteLocaleWishlistUseCase,
    isUserB2BUseCase: UserStatusUseCase,
    val loadAddressesUseCase: LoadAddressesUseCase,
    val deleteCustomerUseCase: DeleteCustomerUseCase,
    val logOutUseCase: LogOutUseCase,
    val trackCustomerDeletionUseCase: TrackCustomerDeletionUseCase,
) : BaseViewModel<BaseViewAction<BaseView>>() {

    /**
     * Read once at construction; every state copy below writes this same value back, so the
     * business data view never changes for the life of the view model.
     */
    val isUserB2B = isUserB2BUseCase.isEnabled()

    val state = MutableStateFlow(ProfileUiState(showBusinessDataView = isUserB2B))
    val _state: StateFlow<ProfileUiState> = state

    /** A rejected request's error, whose message the screen shows. */
    val errorEvent = MutableLiveData<AppException>()

    private fun showServerError() = emitMessageAction(ViewAction.ErrorAction.ShowError(R.string.error_generic_message, null))

    private fun showNoInternetError() = emitMessageAction(ViewAction.ErrorAction.ShowError(R.string.error_network_connection, null))

    /**
     * The address area is reset to the empty look first (card shown, list and spinner hidden),
     * whatever the error turns out to be.
     */
    suspend fun handleError(it: CallResult.Failure) {
        state.emit(
            state.value.copy(
                showBusinessDataView = isUserB2B,
                showAccountAddressRecyclerview = false,
                showAddAddressCardView = true,
                showAddAddressImageView = false,
                showAddressesProgressbar = false,
            )
        )

        val error = it.error

        // The failure message is parsed as a JSON ErrorData body. A message field there becomes
        // UNAUTHORIZED, and any other body becomes SERVER. A missing message is classified by
        // exception type. A parse exception falls to the catch, which classifies by exception type.
        val appError = try {
            val moshi: Moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()

            val adapter: JsonAdapter<AppException.ErrorData> = moshi.adapter(AppException.ErrorData::class.java)

            // A message of {"message":"Bad credentials"} gives UNAUTHORIZED with that text; {}
            // parses to a null message and gives SERVER; text that isn't JSON throws into the
            // catch below.
            error.message?.let { message ->
                adapter.fromJson(message)?.message?.let { msg ->
                    AppException(msg, AppExceptionType.UNAUTHORIZED)
                } ?: AppException(error.localizedMessage, AppExceptionType.SERVER)
            } ?: AppException(error.localizedMessage, if (error is IOException) AppExceptionType.NO_INTERNET else AppExceptionType.SERVER)
        } catch (t: Exception) {
            when {
                error is HttpException -> {
                    // Integer division keeps the hundreds digit: 404 / 100 = 4 gives UNAUTHORIZED,
                    // while 503 / 100 = 5 gives SERVER.
                    if (error.code() / 100 == 4) {
                        AppException(error.localizedMessage, AppExceptionType.UNAUTHORIZED)
                    } else {
                        AppException(error.localizedMessage, AppExceptionType.SERVER)
                    }
                }
                // This tests error, the failure itself, not the exception thrown while parsing.
                error is SocketException || error is IOException -> {
                    AppException(error.localizedMessage, AppExceptionType.NO_INTERNET)
                }
                else -> {
                    AppException(error.localizedMessage, AppExceptionType.SERVER)
                }
            }
        }

        // Only UNAUTHORIZED passes the exception's own text to the screen; the other two types
        // show fixed string resources instead.
        when (appError.type) {
            AppExceptionType.SERVER -> showServerError()
            AppExceptionType.UNAUTHORIZED -> errorEvent.postValue(appError)
            AppExceptionType.NO_INTERNET -> showNoInternetError()
        }
    }

    suspend fun updateAddresses(result: CallResult.Success<List<Address>>) {
        // An empty list produces the same flags as the failure path, so the user sees the
        // add-address card either way.
        if (result.value.isEmpty()) {
            state.emit(
                state.value.copy(
                    showBusinessDataView = isUserB2B,
                    showAccountAddressRecyclerview = false,
                    showAddAddressCardView = true,
                    showAddAddressImageView = false,
                    showAddressesProgressbar = false
                )
            )
        } else {
            // A new adapter is built for every non-empty result and carried inside the state, so
            // the screen receives a replacement adapter instead of updated data.
            val addressAdapter =
                AddressListAdapter(result.value, EditAddressClickHandler(this@ProfileViewModel))

            state.emit(
                state.value.copy(
                    showBusinessDataView = isUserB2B,
                    showAccountAddressRecyclerview = true,
                    showAddAddressCardView = false,
                    showAddAddressImageView = true,
                    showAddressesProgressbar = false,
                    addressAdapter = addressAdapter
                )
            )
        }
    }
}
