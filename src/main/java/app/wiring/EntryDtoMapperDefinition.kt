/*
 * Registers one shared entry DTO mapper for Koin, built on first lookup.
 */
package app.wiring

import de.quatadex.app.features.wishlist.framework.mappers.MapperWishlistEntryDtoToModel
import org.koin.dsl.module

internal val entryDtoMapperDefinition = module {
    single {
        MapperWishlistEntryDtoToModel()
    }
}
