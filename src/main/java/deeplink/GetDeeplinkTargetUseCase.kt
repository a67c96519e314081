package deeplink

import de.quatadex.corex.domain.model.deeplink.DeeplinkConfig

/**
 * What the deep-link handling needs to resolve a link: the mapping of web paths to app paths
 * ([config]) and the category id a category or product-list path names.
 */
class GetDeeplinkTargetUseCase(val config: DeeplinkConfig = DeeplinkConfig()) {

    /**
     * The category id of a path like "shop/categories/<parent>/<id>" or "shop/products/<id>": the
     * category's url, made of the segments after target and sub-target ("/<parent>/<id>"); "" when
     * the path names none.
     */
    fun getParentCategoryId(path: List<String>): String =
        path.drop(2).filter { it.isNotBlank() }.joinToString("/").let { if (it.isEmpty()) "" else "/$it" }
}
