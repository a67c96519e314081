/*
 * Describes a backend environment and chooses which of its base URLs serves a given endpoint.
 * getBaseUrlForEndpoint looks up the endpoint name in the shared resourceGroup table. The matching
 * group's BaseUrlType then selects staticBaseURL or baseURL.
 */
package de.quatadex.app.domain.models

data class Environment(
    val identifier: String,
    val name: String,
    val apiKey: String,
    val baseURL: String,
    val checkoutUrl: String,
    val staticBaseURL: String,
    val parcelLabURL: String,
    val isDefault: Boolean = false,
    @Transient var isSelected: Boolean = false
) {
    /**
     * Example: "carts" is in Shoppingcart, which is BASE_URL, so this returns baseURL.
     * "promotions" returns staticBaseURL, and an unlisted name returns an empty string.
     */
    fun getBaseUrlForEndpoint(endpoint: String): String {
        // Matching is exact on the whole endpoint name. The first group that lists it wins, so a
        // name placed in two groups takes the earlier group's type.
        val type = resourceGroup.firstOrNull { it.endpoints.contains(endpoint) }?.baseUrlType
        return when (type) {
            BaseUrlType.STATIC_BASE_URL -> staticBaseURL
            BaseUrlType.BASE_URL -> baseURL
            null -> ""
        }
    }
}

/**
 * Every group here uses BASE_URL or STATIC_BASE_URL, so this lookup never selects checkoutUrl or
 * parcelLabURL.
 */
val resourceGroup = listOf(
    ResourceGroup("Promotions", listOf("promotions"), BaseUrlType.STATIC_BASE_URL),
    ResourceGroup("Stores", listOf("stores"), BaseUrlType.STATIC_BASE_URL),
    ResourceGroup("Disclaimers", listOf("product_disclaimer"), BaseUrlType.STATIC_BASE_URL),
    ResourceGroup(
        "Catalog",
        listOf("categories", "products", "filters", "search", "lastprices"),
        BaseUrlType.BASE_URL
    ),
    ResourceGroup("Shoppingcart", listOf("carts"), BaseUrlType.BASE_URL),
    ResourceGroup("Garage", listOf("garage", "cars", "manufacturers"), BaseUrlType.BASE_URL),
    ResourceGroup("Settings", listOf("settings"), BaseUrlType.BASE_URL),
    ResourceGroup("Saleschannels", listOf("saleschannels"), BaseUrlType.BASE_URL),
    ResourceGroup("Customer", listOf("auth", "customer"), BaseUrlType.BASE_URL),
    ResourceGroup("Wishlist", listOf("wishlists"), BaseUrlType.BASE_URL),
    ResourceGroup("Order", listOf("orders"), BaseUrlType.BASE_URL)
)
