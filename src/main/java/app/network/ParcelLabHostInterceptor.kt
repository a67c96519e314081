package app.network

import app.environment.CurrentEnvironmentProvider
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Points every parcel-tracking request at the selected environment's ParcelLabs host, so a change of
 * environment applies to the next request as it does for the shop's own endpoints.
 */
class ParcelLabHostInterceptor(
    private val getSelectedEnvironmentUseCase: CurrentEnvironmentProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val parcelLabUrl = getSelectedEnvironmentUseCase.getCurrentEnvironment().parcelLabURL.toHttpUrl()
        // Scheme, host and port come from the environment; path and query stay from the request.
        val url = originalRequest.url.newBuilder()
            .scheme(parcelLabUrl.scheme)
            .host(parcelLabUrl.host)
            .port(parcelLabUrl.port)
            .build()
        return chain.proceed(originalRequest.newBuilder().url(url).build())
    }
}
