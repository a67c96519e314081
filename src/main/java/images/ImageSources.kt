package images

import app.images.ImageScreenSource

/** An image to load and where it is shown (app.common.ui.SizeTable code). */
class ImageSource(val url: String, val screenSource: ImageScreenSource)

fun imageSourceOf(url: String, screenSourceCode: Int) = ImageSource(url, ImageScreenSource.of(screenSourceCode))
