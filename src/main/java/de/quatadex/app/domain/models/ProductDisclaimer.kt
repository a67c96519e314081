/*
 * Holds a product disclaimer whose HTML description can be flattened to plain text.
 */
package de.quatadex.app.domain.models

data class ProductDisclaimer (
    val id: Int,
    val article_type: String,
    val title: String,
    val description: String
) {
    fun getDescriptionText(): String {
        var result = description
        // Example: "<p>A</p>" yields a newline followed by "A".
        result = result.replace("<p>", "\n")
        result = result.replace("</p>", "")
        result = result.replace("<br>", "\n")
        return result
    }
}
