/*
 * Suspends while the sales channels repository refreshes its token; failures propagate to the
 * caller.
 */
package app.listeners

import de.quatadex.app.MainActivityViewModel

class SalesChannelRefresh(private val viewModel: MainActivityViewModel) {

    suspend operator fun invoke() {
        viewModel.salesChannelsRepository.refreshToken()
    }
}
