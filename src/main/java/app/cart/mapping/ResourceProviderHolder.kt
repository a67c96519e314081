package app.cart.mapping

import resources.ResourceProvider

/** Gives the cart's group headers their texts. */
class ResourceProviderHolder(resource: ResourceProvider) {
    val resourceProvider: ResourceProvider = resource
}
