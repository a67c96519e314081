package app.api.adapter

import app.images.ImageScreenSource
import app.network.adapter.withImageWidth

/** withImageWidth for a SizeTable code (3 = thumbnail), as the last-seen rows pass it. */
fun String.withImageWidth(imageScreenSource: Int): String = withImageWidth(ImageScreenSource.of(imageScreenSource))
