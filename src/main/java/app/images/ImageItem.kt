package app.images

import de.quatadex.app.domain.models.Selectable

/**
 * Data class, so equality covers both imageUrl and isSelected.
 */
data class ImageItem(
    val imageUrl: String,
    override val isSelected: Boolean
) : Selectable {

    // Reports itself as "Image" in its string form
    override fun toString(): String = "Image(imageUrl=$imageUrl, isSelected=$isSelected)"
}
