package de.quatadex.app.domain.models

import de.quatadex.app.domain.clean.mappers.NumericToMoneyModel
import de.quatadex.app.domain.models.refactor.cart.Percent
import java.util.Currency
import kotlin.math.max

/**
 * quantityAmountDefault must not be zero, or the modulo below throws. Example: default 2 with
 * stock 7 when out of stock gives [2, 4, 6].
 */
fun calculateQuantity(
        availability: String?,
        warehouseStock: Int,
        quantityAmountDefault: Int,
): List<Int> {
    // A null availability reaches fromValue as the text "null".
    val productsAmountRange = if (isOutOfStock(Availability.fromValue(availability.toString()))) {
        IntRange(quantityAmountDefault, warehouseStock)
    } else {
        Product.DEFAULT_PRODUCTS_AMOUNT_RANGE
    }
    val quantities = productsAmountRange
            .filter { it % quantityAmountDefault == 0 }
    // A stock below the default step gives an empty range, so the list is [0].
    return quantities.ifEmpty { listOf(0) }
}

fun Product.getAvailabilityForAmount(quantity: Int): Availability {
    // Drop-shipped products keep the reported state whatever the stock.
    if (isDropShipment()) return Availability.fromValue(availability ?: "")

    val state = Availability.fromValue(availability ?: "")
    // Only the stock entry named "0" counts; if there is none, the stock is 0.
    val logisticsDefaultStock = warehouseStock.find { it.name == "0" }?.stock ?: 0

    when (state) {
        // Instant holds only while this stock covers the full quantity.
        Availability.Instant, Availability.Available2to3Workdays -> {
            if (logisticsDefaultStock == 0 || quantity > logisticsDefaultStock) {
                return Availability.Available2to3Workdays
            }
            return Availability.Instant
        }

        // A 3-4 day item is upgraded to Instant when this stock covers the quantity.
        Availability.Available3to4Workdays -> {
            if (logisticsDefaultStock == 0 || quantity > logisticsDefaultStock) {
                return state
            }
            return Availability.Instant
        }
        // Any stock turns these into limited-stock states. For 2-4 weeks this does not depend on
        // the quantity.
        Availability.Available2to4Weeks, Availability.NotAvailable -> {
            if (logisticsDefaultStock == 0) {
                return state
            }
            if (state == Availability.Available2to4Weeks) {
                return Availability.Available2to4WeeksLimitedStock
            }
            // NotAvailable with stock becomes InstantLimitedStock only if the stock covers the
            // quantity.
            if (logisticsDefaultStock < quantity) {
                return Availability.NotAvailableLimitedStock
            }
            return Availability.InstantLimitedStock
        }
        else -> {
            return state
        }
    }
}

// Products of these generic article numbers are drop-shipped
fun Product.isDropShipment(): Boolean = genartNumber in listOf(10033, 10034, 10035)

fun isOutOfStock(availability: Availability) =
    availability == Availability.NotAvailable || availability == Availability.Available2to4Weeks

/**
 * True only for the three limited-stock states from getAvailabilityForAmount.
 */
fun Product.isLimitedStock(quantity: Int): Boolean {
    val state = getAvailabilityForAmount(quantity)
    return state == Availability.InstantLimitedStock
            || state == Availability.Available2to4WeeksLimitedStock
            || state == Availability.NotAvailableLimitedStock
}

fun map(dto: ProductDto): Product = with(dto) {
    // Falls back to EUR. Currency.getInstance throws for an unknown currency code.
    val currency = Currency.getInstance(dto.currency ?: "EUR")

    val attributes = attributes?.map {
        Product.Attribute(
                id = it.id,
                title = it.title,
                value = it.value,
                isTop = it.isTop ?: false,
        )
    } ?: emptyList()
    // The product's attributes field gets only the top ones; the rest go to attributesWithoutTop.
    val topAttributes = attributes.filter { it.isTop }
    val attributesWithoutTop = attributes.filterNot { it.isTop }

    // This local shadows the dto field, so a missing value becomes a step of 1.
    val quantityAmountDefault = quantityAmountDefault ?: 1
    // This local shadows the dto list, which is why this.warehouseStock is used below for the full
    // list. This value is not clamped, so a negative stock gives quantities [0].
    val warehouseStock = warehouseStock
            ?.find { stock -> stock.name == "0" }
            ?.stock ?: 0

    val quantities = calculateQuantity(
            availability,
            warehouseStock,
            quantityAmountDefault
    )

    var technical = ""
    var general = ""


    // Texts with showInstant are put in front and the others at the end, each followed by a blank
    // line. Example: A (normal), then B (instant) gives "B\n\nA\n\n". Types other than TECHNICAL
    // and GENERAL are dropped.
    infoTexts?.filterNotNull()?.forEach { infoText ->
        if (Product.InformationType.fromType(infoText.type) == Product.InformationType.TECHNICAL) {
            technical = if (infoText.showInstant) {
                infoText.value + "\n\n" + technical
            } else {
                technical + infoText.value + "\n\n"
            }
        } else if (Product.InformationType.fromType(infoText.type) == Product.InformationType.GENERAL) {
            general = if (infoText.showInstant) {
                infoText.value + "\n\n" + general
            } else {
                general + infoText.value + "\n\n"
            }
        }
    }

    // categoryID is the URL of the first category, or empty when there are no categories. A
    // discount or VAT of exactly 0.0 becomes null, and negative stock counts are clamped to 0.
    Product(
            id = id,
            categoryID = categories.firstOrNull()?.url ?: "",
        categories = categories.map { map(it) },
            url = url,
            sku = sku,
            displaySku = displaySku,
            name = name ?: "",
            articleDescription = this.description ?: "",
            quantityAmountDefault = quantityAmountDefault,
            quantities = quantities,
            additionalInfo = additionalInfoText,
            brand = this.brand?.let {
                map(it)
            },
            genartNumber = genartNumber,
            genartName = genartName,
            isUniversal = isUniversal ?: true,
            isExchangePart = isExchangePart ?: false,
            isHazardousGood = isHazardousGood ?: false,
            hazardousGoodInformation = hazardousGoodInformation,
            setProducts = this.setProductsItems?.map { map(it) } ?: emptyList(),
            partsProducts = this.partsListItems?.map { map(it) } ?: emptyList(),
            discount = discount?.let { if (it != 0.0) Percent(it) else null },
            vat = vat?.let { if (it != 0.0) Percent(it) else null },
            currency = currency,
            availability = availability,
            imageUrls = imageUrls ?: emptyList(),
            prices = map(this.prices, currency),
            priceTexts = map(this.priceTexts),
            documents = documents?.map { doc ->
        Product.Document(
                title = doc.title,
                url = doc.url,
        )
    } ?: emptyList(),
            attributes = topAttributes,
            attributesWithoutTop = attributesWithoutTop,
            compatibleCarIds = compatibleCarIds ?: emptyList(),
            warehouseStock = this.warehouseStock
                    ?.map { item ->
                        Product.WarehouseStock(
                                name = item.name,
                                stock = max(item.stock ?: 0, 0),
                        )
                    }
                    ?: emptyList(),
            oeNumbers = oeNumbers?.map { oeNumber ->
        Product.OeNumber(
                number = oeNumber.oeNumber,
                manufacturer = oeNumber.manufacturer
        )
    } ?: emptyList(),
            technicalInformation = technical,
            generalInformation = general,
            articleType = articleType,
    )
}

fun map(dto: ProductDto.Brand): Product.Brand = with(dto) {
    Product.Brand(name = name, imageUrl = imageUrl)
}

/**
 * Each amount present becomes money in the product currency. A missing amount stays null.
 */
fun map(dto: ProductDto.Prices, currency: Currency): Product.Prices = with(dto) {
    return Product.Prices(
            price = price?.let { NumericToMoneyModel.map(it.toDouble(), currency) },
            priceNet = priceNet?.let { NumericToMoneyModel.map(it.toDouble(), currency) },
            pricePerUnit = pricePerUnit?.let { NumericToMoneyModel.map(it.toDouble(), currency) },
            deposit = deposit?.let { NumericToMoneyModel.map(it.toDouble(), currency) },
            rrp = rrp?.let { NumericToMoneyModel.map(it.toDouble(), currency) },
            bulkyGoodsExpenses = bulkyGoodsExpenses?.let {
                NumericToMoneyModel.map(
                        it.toDouble(),
                        currency,
                )
            },
            riskyGoodsExpenses = riskyGoodsExpenses?.let {
                NumericToMoneyModel.map(
                        it.toDouble(),
                        currency,
                )
            },
            exchangePartValue = exchangePartValue?.let {
                NumericToMoneyModel.map(
                        it.toDouble(),
                        currency,
                )
            },
            discountedSalesValueGross = discountedSalesValueGross?.let {
                NumericToMoneyModel.map(
                        it.toDouble(),
                        currency,
                )
            },
            discountPercentage = discountPercentage,
    )
}

fun map(dto: CarDetailsDto): CompatibleCarsDetails = with(dto) {
    return CompatibleCarsDetails(
            carId = carId,
            name = name ?: "",
            fuel = fuel ?: "",
            manufacturer = manufacturer ?: "",
            build = build ?: "",
    )
}

fun map(dto: ProductDto.FormattedPrices): Product.FormattedPrices {
    return with(dto) {
        Product.FormattedPrices(
                price = price,
                priceNet = priceNet,
                pricePerUnit = pricePerUnit,
                deposit = deposit,
                rrp = rrp,
                bulkyGoodsExpenses = bulkyGoodsExpenses,
                riskyGoodsExpenses = riskyGoodsExpenses,
                exchangePartValue = exchangePartValue,
                discountedSalesValueGross = discountedSalesValueGross,
                discountPercentage = discountPercentage,
        )
    }
}

/**
 * A missing amount becomes an empty string, not "0".
 */
fun map(dto: ProductDto.ElreVexDto): Product.ElreVex = Product.ElreVex(
        articleNumber = dto.article_number ?: "",
        amount = dto.amount?.toString() ?: "",
        productId = dto.product_id ?: "",
        genartName = dto.genart_name ?: ""
)
