/*
 * Generic one-way conversion contract used by the response-to-model mappers.
 */
package de.quatadex.app.features.wishlist.framework.mappers

interface Mapper<FROM, TO> {

    fun map(input: FROM): TO
}
