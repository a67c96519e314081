package app.images

/**
 * Where an image is shown; picks the width the image server scales it to (app.common.ui.SizeTable:
 * 1 list, 2 product details, 3 thumbnail, 4 gallery).
 */
enum class ImageScreenSource(val code: Int) {
    LIST(1),
    PRODUCT_DETAILS(2),
    THUMBNAIL(3),
    GALLERY(4);

    companion object {
        fun of(code: Int) = values().first { it.code == code }
    }
}
