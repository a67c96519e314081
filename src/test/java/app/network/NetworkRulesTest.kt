/*
 * Runs the app's auth and network classes against a local ShopServer that each test gets fresh.
 * Two Retrofit clients share one preferences store: authApi has a plain OkHttpClient, and
 * customerApi adds TokenInterceptor and TokenRefreshAuthenticator, which both work on the tokens
 * AuthRepositoryImpl keeps in those preferences. Each test logs in and puts the stored token into
 * one state: wrongly signed, with an unknown refresh token, or close to expiry. It then checks the
 * response code and the stored tokens after a customer-info call. The last test checks how a
 * failed sign-in is mapped.
 */
package app.network

import android.content.Context
import api.AuthApi
import app.data.auth.AuthRepositoryImpl
import app.data.repository.AppPreferencesImpl
import app.error.ApiErrorMapper
import app.errorreporting.CrashErrorReporter
import app.network.call.CallResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import de.quatadex.app.domain.models.AppError
import de.quatadex.app.domain.models.AuthToken
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import shopserver.ShopServer
import java.util.Base64

/** Token refresh, the 401 retry and error mapping, through the app's own network classes and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkRulesTest {

    /**
     * JUnit creates a new instance for each test method, so each test starts its own server, and
     * stopServer stops it afterwards.
     */
    private val server = ShopServer().start(0)
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    /**
     * These are real SharedPreferences from Robolectric; the failed-refresh test reads the raw
     * garage entry from this same file.
     */
    private val sharedPreferences = RuntimeEnvironment.getApplication().getSharedPreferences("network", Context.MODE_PRIVATE)
    private val prefs = AppPreferencesImpl(sharedPreferences)
    private val errorParser = ApiErrorMapper(moshi, CrashErrorReporter(FirebaseCrashlytics.getInstance()))
    /**
     * authApi has no interceptor or authenticator, so sign-in requests through it carry no token
     * handling of their own.
     */
    private val authApi = retrofit(OkHttpClient()).create(AuthApi::class.java)
    private val auth = AuthRepositoryImpl(prefs, authApi, errorParser)
    /**
     * OkHttp runs the interceptor on every request, which the near-expiry test relies on. It calls
     * the authenticator only after a 401 response, which the retry and failed-refresh tests rely
     * on.
     */
    private val customerApi = retrofit(
        OkHttpClient.Builder()
            .addInterceptor(TokenInterceptor(prefs, auth, moshi))
            .authenticator(TokenRefreshAuthenticator(prefs, auth, moshi))
            .build()
    ).create(CustomerApi::class.java)

    @After
    fun stopServer() = server.stop()

    private fun retrofit(client: OkHttpClient) = Retrofit.Builder()
        .baseUrl(server.baseUrl + "/")
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    private fun logIn() = runBlocking { auth.signIn("max.mustermann@example.com", "Passwort1!") }

    /** A well-formed token, valid for an hour, that the server did not sign. */
    private fun foreignToken(): String {
        // JWT parts are base64url without padding. The token has a valid shape, but its third part
        // is no signature the server made, so the server answers 401 to it.
        val encoder = Base64.getUrlEncoder().withoutPadding()
        // Milliseconds divided by 1000 give the seconds that exp counts in; adding 3600 puts
        // expiry one hour ahead, so the token does not look expired.
        val exp = System.currentTimeMillis() / 1000 + 3600
        return listOf("""{"alg":"HS256"}""", """{"sub":"x","exp":$exp}""", "signature")
            .joinToString(".") { encoder.encodeToString(it.toByteArray()) }
    }

    @Test
    fun unauthorizedCallIsRetriedOnceWithARefreshedToken() {
        logIn()
        val refresh = auth.getAuthToken().refreshToken
        // The real refresh token stays, but the access token is swapped, so the first call fails
        // with 401 and the authenticator has to refresh.
        prefs.saveAuthToken(AuthToken(foreignToken(), refresh))

        val response = customerApi.getCustomerInfo(prefs.getLanguage()).execute()

        assertEquals(200, response.code())
        assertEquals("max.mustermann@example.com", response.body()!!.email)
        // A successful refresh stores a new refresh token, not the one from login.
        assertNotEquals(refresh, auth.getAuthToken().refreshToken)
    }

    @Test
    fun failedRefreshLogsOutAndEmptiesTheGarage() {
        logIn()
        // The server does not know this refresh token, so the refresh after the 401 fails and the
        // 401 reaches the caller.
        prefs.saveAuthToken(AuthToken(foreignToken(), "unknown-refresh-token"))

        val response = customerApi.getCustomerInfo(prefs.getLanguage()).execute()

        assertEquals(401, response.code())
        assertEquals("", prefs.getLanguage())
        // Logging out writes a garage with no selected car into the raw preferences.
        assertTrue(sharedPreferences.getString("garage", "")!!.contains("NO_CAR_SELECTED"))
    }

    @Test
    fun tokenCloseToExpiryIsRefreshedBeforeTheCall() {
        // Tokens issued after this line last 60 seconds, so the token from login already counts as
        // close to expiry when the call is made.
        server.accessTokenSeconds = 60
        logIn()
        val first = auth.getAuthToken().token

        val response = customerApi.getCustomerInfo(first).execute()

        assertEquals(200, response.code())
        assertNotEquals(first, auth.getAuthToken().token)
    }

    @Test
    fun wrongPasswordIsMappedToAnAccountError() {
        val result = runBlocking { auth.signIn("max.mustermann@example.com", "wrong") }

        // The server rejects the password, and ApiErrorMapper turns that response into an
        // AccountError inside a Failure.
        assertTrue(result is CallResult.Failure)
        assertTrue((result as CallResult.Failure).error is AppError.AccountError)
    }
}
