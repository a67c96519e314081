/*
 * Lets a cart type expose the Throwable it carries.
 */
package de.quatadex.app.domain.models

interface CartThrowable {
    val throwable: Throwable
}
