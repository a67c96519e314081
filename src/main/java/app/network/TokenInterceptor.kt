/*
 * Adds an x-auth-token header to requests marked with Authentication-Needed: true, refreshing the
 * token first when AuthService reports it expired. The refresh runs under runBlocking, so the
 * calling OkHttp thread waits for it. An empty token sends the request without the header.
 */
package app.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import de.quatadex.app.domain.models.Garage
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import app.auth.AuthService
import app.network.call.getOrNull
import repository.UserPreferences

class TokenInterceptor(
    private val sharedPrefDataSource: UserPreferences,
    private val authRepository: AuthService,
    moshi: Moshi
) : Interceptor {

    private val timeoutMillis = 90_000L
    private val garageAdapter: JsonAdapter<Garage> = moshi.adapter(Garage::class.java)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A missing header or any value other than "true" passes the request through unchanged.
        if ("true" != request.header("Authentication-Needed")) {
            return chain.proceed(request)
        }
        // isExpired receives timeoutMillis (90 000 ms). Otherwise the token from getAuthToken is
        // reused, or becomes empty if absent.
        val authToken = if (authRepository.isExpired(timeoutMillis)) {
            runBlocking { authRepository.refreshToken().getOrNull() }
                ?.token
                .orEmpty()
                .apply {
                    // A failed or empty refresh drops the session as a forced logout and stores a
                    // garage with NO_CAR_SELECTED before the request continues.
                    if (isEmpty()) {
                        sharedPrefDataSource.dropSession(true)
                        sharedPrefDataSource.setCustomerServiceNumber(
                            garageAdapter.toJson(
                                Garage(
                                    selectedCarId = Garage.NO_CAR_SELECTED
                                )
                            )
                        )
                    }
                }
        } else {
            authRepository.getAuthToken()?.token.orEmpty()
        }

        val newRequest = with(request.newBuilder()) {
            // Skipping the header when the token is empty keeps a blank x-auth-token off the
            // request. The Authentication-Needed marker stays on it.
            if (authToken.isNotEmpty()) {
                header("x-auth-token", authToken)
            }
            build()
        }

        return chain.proceed(newRequest)
    }
}
