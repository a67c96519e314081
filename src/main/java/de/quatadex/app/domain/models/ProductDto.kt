/*
 * Holds one product as immutable Kotlin data classes, so equality, hashing and copy come from the
 * declared values. A product nests brand, texts, stock, documents and price records. Numeric
 * prices live in Prices and the matching strings live in FormattedPrices.
 */
package de.quatadex.app.domain.models

/**
 * Only id, categories, prices and priceTexts are non-nullable, so readers must handle null for
 * every other field. An empty list and a null list stay distinct values.
 */
data class ProductDto(
    val id: String,
    val categories: List<CategoryDto>,
    val url: String?,
    val sku: String?,
    val displaySku: String?,
    val packageContent: String?,
    val packageContentUnit: String?,
    val quantityAmountDefault: Int?,
    val infoTexts: List<InfoText>?,
    val setProductsItems: List<ElreVexDto>?,
    val partsListItems: List<ElreVexDto>?,
    val name: String?,
    val description: String?,
    val additionalInfoText: String?,
    val brand: Brand?,
    val genartNumber: Int?,
    val genartName: String?,
    val isUniversal: Boolean?,
    val isExchangePart: Boolean?,
    val isHazardousGood: Boolean?,
    val hazardousGoodInformation: HazardousGoodInformation?,
    val discount: Double?,
    val vat: Double?,
    val currency: String?,
    val availability: String?,
    val imageUrls: List<String>?,
    val prices: Prices,
    val priceTexts: FormattedPrices,
    val documents: List<Document>?,
    val attributes: List<Attribute>?,
    val compatibleCarIds: List<String>?,
    val warehouseStock: List<WarehouseStock>?,
    val oeNumbers: List<OeNumber>?,
    val articleType: String?
) {
    /**
     * showInstant is the only property in this file with a default, so a caller using named
     * arguments can omit it and get false. Type and value must still be passed.
     */
    data class InfoText(
        val showInstant: Boolean = false,
        val type: String?,
        val value: String?
    )

    /**
     * Serves as the item type for both setProductsItems and partsListItems. Its snake_case
     * property names differ from the camelCase used everywhere else in this file.
     */
    data class ElreVexDto(
        val article_number: String?,
        val amount: Int?,
        val product_id: String?,
        val genart_name: String?
    )

    data class Brand(
        val name: String?,
        val imageUrl: String?
    )

    data class Attribute(
        val id: String,
        val title: String?,
        val value: String?,
        val isTop: Boolean?
    )

    data class Constraint(
        val id: String,
        val title: String?,
        val value: String?
    )

    data class CarDetails(
        val carId: String,
        val name: String?,
        val fuel: String?,
        val build: String?
    )

    data class Document(
        val title: String?,
        val url: String?
    )

    data class OeNumber(
        val oeNumber: String?,
        val manufacturer: String?
    )

    data class WarehouseStock(
        val name: String?,
        val stock: Int?
    )

    /**
     * Holds numeric amounts as nullable Doubles. FormattedPrices repeats these ten names one for
     * one as strings, so the two classes line up field by field.
     */
    data class Prices(
        val price: Double?,
        val priceNet: Double?,
        val pricePerUnit: Double?,
        val deposit: Double?,
        val rrp: Double?,
        val bulkyGoodsExpenses: Double?,
        val riskyGoodsExpenses: Double?,
        val exchangePartValue: Double?,
        val discountedSalesValueGross: Double?,
        val discountPercentage: Double?
    )

    data class FormattedPrices(
        val price: String?,
        val priceNet: String?,
        val pricePerUnit: String?,
        val deposit: String?,
        val rrp: String?,
        val bulkyGoodsExpenses: String?,
        val riskyGoodsExpenses: String?,
        val exchangePartValue: String?,
        val discountedSalesValueGross: String?,
        val discountPercentage: String?
    )
}
