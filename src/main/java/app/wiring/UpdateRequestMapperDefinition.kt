/*
 * Registers one shared update-request mapper for Koin, built on first lookup.
 */
package app.wiring

import de.quatadex.app.features.wishlist.framework.mappers.MapperWishlistItemToUpdateRequestDto
import org.koin.dsl.module

internal val updateRequestMapperDefinition = module {
    single {
        MapperWishlistItemToUpdateRequestDto()
    }
}
