/*
 * Declares an authentication contract whose three suspending calls yield a CallResult of
 * AuthToken, alongside a threshold check and a nullable token getter.
 */
package app.auth

import app.network.call.CallResult
import de.quatadex.app.domain.models.AuthToken

interface AuthService {
    fun isExpired(threshold: Long): Boolean
    suspend fun signIn(email: String, password: String): CallResult<AuthToken>
    suspend fun register(email: String, password: String): CallResult<AuthToken>
    suspend fun refreshToken(): CallResult<AuthToken>
    fun getAuthToken(): AuthToken?
}
