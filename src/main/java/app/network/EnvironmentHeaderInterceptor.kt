package app.network

import app.common.ui.GarageActions
import app.environment.CurrentEnvironmentProvider
import de.quatadex.app.domain.models.SalesChannel
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

class EnvironmentHeaderInterceptor(
    private val getSelectedEnvironmentUseCase: CurrentEnvironmentProvider,
    private val salesChannelProvider: () -> SalesChannel,
    private val deviceInfoProvider: GarageActions
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // The first path segment selects which configured base URL applies to this request.
        val endpoint = originalRequest.url.pathSegments[0]
        var endpointUrl = getSelectedEnvironmentUseCase.getCurrentEnvironment().getBaseUrlForEndpoint(endpoint)

        // Point the request at the scheme and host configured for this endpoint
        val request = endpointUrl.toHttpUrlOrNull()?.let {
            // Scheme, host and port are replaced; path and query stay from the original URL.
            // If the configured URL doesn't parse, the request keeps its original URL.
            originalRequest.url.newBuilder().apply {
                scheme(it.scheme)
                host(it.host)
                port(it.port)
            }.build()
        }

        val newRequestBuilder = originalRequest.newBuilder().apply {
            header("x-api-key", getSelectedEnvironmentUseCase.getCurrentEnvironment().apiKey)
            header("sales-channel-id", salesChannelProvider().id)
            // For example "android-de-" followed by the selected id.
            header("user-agent", "android-${Locale.getDefault().language}-${deviceInfoProvider.getSelectedId()}")
            request?.let { url(it) }
        }.build()
        return chain.proceed(newRequestBuilder)
    }
}
