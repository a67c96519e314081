/*
 * Refreshes the cart repository on the IO dispatcher when the screen opens.
 */
package wishlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WishlistViewModel.onScreenOpened() {
    withContext(Dispatchers.IO) {
        cartRepository.refresh()
    }
}
