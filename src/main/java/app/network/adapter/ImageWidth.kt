package app.network.adapter

import app.common.ui.SizeTable
import app.images.ImageScreenSource

/**
 * Inserts "q_80,w_<panel size>/" before the last path segment, as AppUtils.withImageWidth does:
 * "/img/b.jpg" for the gallery (500) gives "/img/q_80,w_500/b.jpg".
 */
fun String.withImageWidth(imageScreenSource: ImageScreenSource): String {
    val index = length - substringAfterLast("/").length
    val options = "q_${SizeTable.imageQualityFor(imageScreenSource.code)},w_${SizeTable.panelSizeFor(imageScreenSource.code)}/"
    return StringBuilder(this).insert(index, options).toString()
}
