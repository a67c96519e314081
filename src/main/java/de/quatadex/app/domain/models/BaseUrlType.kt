/*
 * Names the two kinds of base URL: plain and static.
 */
package de.quatadex.app.domain.models

enum class BaseUrlType {
    BASE_URL, STATIC_BASE_URL
}
