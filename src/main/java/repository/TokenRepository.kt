/*
 * Contract for reading a nullable access token and refreshing it in a suspend call.
 */
package repository

interface TokenRepository {

    fun getAccessToken(): String?
    suspend fun refreshToken(): Unit
}
