/*
 * Answers OkHttp authentication challenges by refreshing the token once and retrying the request
 * with the new x-auth-token. The length of the priorResponse chain caps retries. If the refresh
 * yields no token, the session is dropped as a forced logout, a garage with NO_CAR_SELECTED is
 * stored, and returning null ends the retry.
 */
package app.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import de.quatadex.app.domain.models.Garage
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import app.auth.AuthService
import app.network.call.getOrNull
import repository.UserPreferences

class TokenRefreshAuthenticator(
    private val sharedPrefDataSource: UserPreferences,
    private val authRepository: AuthService,
    moshi: Moshi
) : Authenticator {

    private val garageAdapter: JsonAdapter<Garage> = moshi.adapter(Garage::class.java)
    private val maxRetries = 1

    override fun authenticate(route: Route?, response: Response): Request? {
        var responseCount = 0
        var priorResponse = response.priorResponse

        // Example: a first 401 has no priorResponse, so the count is 0 and a refresh happens. A
        // 401 on that retry has one prior response, so the count is 1 and null stops the loop.
        while (priorResponse != null) {
            responseCount++
            priorResponse = priorResponse.priorResponse
        }

        // stop once the request has already been retried maxRetries times
        if (responseCount >= maxRetries) {
            return null
        } else {
            return runBlocking { authRepository.refreshToken().getOrNull() }?.token.let { newAuthToken ->
                if (newAuthToken != null) {
                    with(response.request.newBuilder()) {
                        // An empty but non-null token retries the original request with its
                        // existing headers.
                        if (newAuthToken.isNotEmpty()) {
                            header("x-auth-token", newAuthToken)
                        }
                        build()
                    }
                } else {
                    sharedPrefDataSource.dropSession(true)
                    sharedPrefDataSource.setCustomerServiceNumber(
                        garageAdapter.toJson(
                            Garage(
                                selectedCarId = Garage.NO_CAR_SELECTED
                            )
                        )
                    )
                    null
                }
            }
        }
    }
}
