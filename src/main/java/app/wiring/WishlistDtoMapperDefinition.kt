/*
 * Registers one shared wishlist DTO mapper. It is built from the group mapper single, which must
 * be loaded together with this module.
 */
package app.wiring

import de.quatadex.app.features.wishlist.framework.mappers.MapperWishlistDtoToModel
import de.quatadex.app.features.wishlist.framework.mappers.MapperWishlistEntryGroupDtoToModel
import org.koin.dsl.module

internal val wishlistDtoMapperDefinition = module {
    single {
        MapperWishlistDtoToModel(
            get<MapperWishlistEntryGroupDtoToModel>()
        )
    }
}
