/*
 * Retrofit calls for signing up, logging in and renewing a token; each posts a JSON body and
 * answers an AuthTokenDto.
 */
package api

import de.quatadex.app.domain.models.AuthTokenDto
import de.quatadex.app.domain.models.LoginCredentialsDto
import de.quatadex.app.domain.models.RefreshTokenDto
import de.quatadex.app.domain.models.SignUpCredentialsDto
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Served through the "Authentication" Retrofit, whose client carries no token interceptor.
 */
interface AuthApi {

    @POST("/auth/signup")
    suspend fun signUp(@Body credentials: SignUpCredentialsDto): AuthTokenDto

    @POST("/auth/login")
    suspend fun logIn(@Body credentials: LoginCredentialsDto): AuthTokenDto

    /**
     * The refresh token travels in the body, not in a header.
     */
    @POST("/auth/refresh")
    suspend fun refreshToken(@Body refreshToken: RefreshTokenDto): AuthTokenDto
}
