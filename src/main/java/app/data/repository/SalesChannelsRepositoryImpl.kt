/*
 * Tracks the active sales channel in a process-wide conflated channel that starts with a built-in
 * default. A successful refresh replaces that default. refreshToken loads all channels from the
 * remote source, picks the first whose id contains "android", saves its config to preferences and
 * publishes it. getAccessToken and getSalesChannel read the latest value.
 */
package app.data.repository

import app.api.safecall.safeApiCall
import app.network.call.CallResult
import repository.TokenRepository
import api.ProductRemoteSource
import repository.UserPreferences
import errors.ErrorParser
import de.quatadex.app.domain.models.SalesChannel
import de.quatadex.app.domain.models.SalesChannelConfig
import de.quatadex.app.domain.models.map
import kotlinx.coroutines.channels.ConflatedBroadcastChannel

class SalesChannelsRepositoryImpl(
    private val api: ProductRemoteSource,
    private val prefData: UserPreferences,
    private val errorParser: ErrorParser,
) : TokenRepository {

    override fun getAccessToken(): String = salesChannelState.value.id

    override suspend fun refreshToken() {
        val result = safeApiCall(errorParser) {
            api.getSalesChannels().map { dto -> dto.map() }
        }
        // On a failed call, or when no id contains "android", the stored config and the current
        // channel stay unchanged.
        if (result is CallResult.Success) {
            result.value.firstOrNull {
                "android" in it.id
            }?.let { channel ->
                prefData.setSalesChannelConfig(channel.config)
                salesChannelState.send(channel)
            }
        }
    }

    companion object {
        fun getSalesChannel(): SalesChannel = salesChannelState.value

        /**
         * Held in the companion object, so all instances and the static getter share one value.
         */
        private val salesChannelState = ConflatedBroadcastChannel(
            SalesChannel(
                "app_android-quatadex-de",
                "app_android-quatadex-de",
                listOf("de"),
                "de",
                listOf("EUR"),
                "EUR",
                SalesChannelConfig(
                    "+49300000000",
                    "030/00 00 000",
                    "info@shop.example",
                    "+49300000001111",
                    "030/000000-1111",
                    "b2b.info@shop.example"
                )
            )
        )
    }
}
