/*
 * Registers one shared create-request mapper for Koin, built on first lookup.
 */
package app.wiring

import de.quatadex.app.features.wishlist.framework.mappers.MapperWishlistItemToCreateRequestDto
import org.koin.dsl.module

internal val createRequestMapperDefinition = module {
    single {
        MapperWishlistItemToCreateRequestDto()
    }
}
