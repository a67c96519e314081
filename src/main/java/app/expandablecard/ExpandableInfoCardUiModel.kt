package app.expandablecard

import app.pdf.PdfUrlModel

/**
 * UI model for [ExpandableInfoCardView]
 *
 * @param header header text
 * @param contentTitle title of the content
 * @param contentDescription content description
 * @param hazardousIconDrawableList hazardous icons of the product
 */
data class ExpandableInfoCardUiModel(
    val header: String = "",
    val contentTitle: String = "",
    val contentDescription: String = "",
    val hazardousIconDrawableList: List<Int> = listOf(),
    val pdfUrlList: List<PdfUrlModel> = listOf(),
)
