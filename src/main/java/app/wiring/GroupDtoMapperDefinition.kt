/*
 * Registers one shared group DTO mapper, which the wishlist DTO mapper resolves.
 */
package app.wiring

import de.quatadex.app.features.wishlist.framework.mappers.MapperWishlistEntryGroupDtoToModel
import org.koin.dsl.module

internal val groupDtoMapperDefinition = module {
    single {
        MapperWishlistEntryGroupDtoToModel()
    }
}
