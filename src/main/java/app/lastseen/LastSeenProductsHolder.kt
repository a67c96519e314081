/*
 * Holds a RecentProductsStore as a public read-only property, nothing more.
 */
package app.lastseen

import repository.RecentProductsStore

class LastSeenProductsHolder(
    val lastSeenProductsRepository: RecentProductsStore
)
