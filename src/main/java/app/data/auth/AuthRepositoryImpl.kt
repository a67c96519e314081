/*
 * Implements AuthService on top of a remote AuthApi and a UserPreferences store. Registration,
 * sign-in and refresh each send a DTO through safeApiCall with the error parser. On success they
 * map the response and store it via saveToken before returning it. isExpired and getAuthToken only
 * read stored values, and refresh relies on a value saved by an earlier call.
 */
package app.data.auth

import api.AuthApi
import app.api.safecall.safeApiCall
import app.auth.AuthService
import errors.ErrorParser
import app.network.call.CallResult
import de.quatadex.app.domain.models.AuthToken
import de.quatadex.app.domain.models.AuthTokenDto
import de.quatadex.app.domain.models.LoginCredentialsDto
import de.quatadex.app.domain.models.RefreshTokenDto
import de.quatadex.app.domain.models.SignUpCredentialsDto
import de.quatadex.app.domain.models.map
import repository.UserPreferences
import java.util.Date
import com.auth0.android.jwt.JWT

class AuthRepositoryImpl(
    private val sharedPref: UserPreferences,
    private val authApi: AuthApi,
    private val errorParser: ErrorParser
) : AuthService {

    /**
     * Stores the mapped token before returning it, so later reads from preferences see the newest
     * token.
     */
    private fun saveToken(dto: AuthTokenDto): AuthToken {
        val token = dto.map()
        sharedPref.saveAuthToken(token)
        return token
    }

    // An empty stored token counts as not expired; a token without expiry date counts as expired.
    override fun isExpired(threshold: Long): Boolean {
        val date = Date()
        val lastTime: Date = JWT(sharedPref.getLanguage().ifEmpty { return false }).expiresAt ?: Date(0L)
        // Works out to true once expiry minus threshold is at or before now; for example, an
        // expiry 30 s away with a threshold of 60000 ms yields true.
        val expeired = (lastTime.time - threshold) > date.time
        return !expeired
    }

    override suspend fun register(email: String, password: String): CallResult<AuthToken> {
        return safeApiCall(errorParser) {
            authApi.signUp(SignUpCredentialsDto(email, password)).run(::saveToken)
        }
    }

    override suspend fun signIn(email: String, password: String): CallResult<AuthToken> {
        return safeApiCall(errorParser) {
            authApi.logIn(LoginCredentialsDto(email, password)).run(::saveToken)
        }
    }

    override suspend fun refreshToken(): CallResult<AuthToken> = safeApiCall(errorParser) {
        // Sends the stored token value, so it needs an earlier sign-in or registration; the
        // response replaces the stored token.
        authApi.refreshToken(RefreshTokenDto(sharedPref.getAuthTokenValue())).run(::saveToken)
    }

    /**
     * Reads preferences directly, with no network call or expiry check.
     */
    override fun getAuthToken(): AuthToken = AuthToken(sharedPref.getLanguage(), sharedPref.getAuthTokenValue())
}
