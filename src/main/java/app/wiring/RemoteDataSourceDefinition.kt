/*
 * Wires the remote wishlist data source from the API, the error parser, the user preferences and
 * three mappers. The mappers come from the create, update and wishlist-DTO mapper modules, so
 * those must be loaded together with this one.
 */
package app.wiring

import errors.ErrorParser
import de.quatadex.app.features.wishlist.framework.RemoteWishlistDataSource
import de.quatadex.app.features.wishlist.framework.WishlistApi
import de.quatadex.app.features.wishlist.framework.mappers.MapperWishlistDtoToModel
import de.quatadex.app.features.wishlist.framework.mappers.MapperWishlistItemToCreateRequestDto
import de.quatadex.app.features.wishlist.framework.mappers.MapperWishlistItemToUpdateRequestDto
import org.koin.dsl.module
import repository.UserPreferences

internal val remoteDataSourceDefinition = module {

    // This is a single binding, so it is built once on first lookup. The API is resolved only at
    // that moment, even if its own binding creates a new instance per injection.
    single<RemoteWishlistDataSource> {

        val api: WishlistApi = get<WishlistApi>()

        val userPreferences: UserPreferences = get<UserPreferences>()

        val errorParser: ErrorParser = get<ErrorParser>()

        // The wishlist mapper is bound under its own class, MapperWishlistDtoToModel
        RemoteWishlistDataSource(
            api,
            errorParser,
            userPreferences,
            get<MapperWishlistDtoToModel>(),
            get<MapperWishlistItemToUpdateRequestDto>(),
            get<MapperWishlistItemToCreateRequestDto>()
        )
    }
}
