package de.quatadex.app.domain.models

import android.os.Parcel
import android.os.Parcelable
import app.ui.CategoryPathHelper
import app.ui.selection.SelectableItem
import de.quatadex.app.domain.models.refactor.Money
import de.quatadex.app.domain.models.refactor.cart.Percent
import java.math.BigDecimal
import java.util.Currency

data class Product(
    val id: String,
    val categoryUrl: String,
    val categories: List<ProductCategory>,
    val url: String?,
    val sku: String?,
    val displaySku: String?,
    val name: String,
    val description: String?,
    val quantityAmountDefault: Int,
    val quantities: List<Int>,
    val additionalInfoText: String?,
    val brand: Brand?,
    val genartNumber: Int?,
    val genartName: String?,
    val isUniversal: Boolean,
    val isExchangePart: Boolean,
    val isHazardousGood: Boolean,
    val hazardousGoodInformation: HazardousGoodInformation?,
    val setProductsItems: List<ElreVex>,
    val partsListItems: List<ElreVex>,
    val discount: Percent?,
    val vat: Percent?,
    val currency: Currency?,
    val availability: String?,
    val galleryImageUrls: List<String>,
    val prices: Prices,
    val priceTexts: FormattedPrices,
    val documents: List<Document>,
    val topAttributes: List<Attribute>,
    val nonTopAttributes: List<Attribute>,
    val compatibleCarIds: List<String>,
    val warehouseStock: List<WarehouseStock>,
    val oeNumbers: List<OeNumber>,
    val technicalInformation: String,
    val generalInformation: String,
    val articleType: String?
) : SelectableItem, Parcelable {

    // The id is the second "_" part of the fourth "." segment of the filter set identifier
    val categoriesIdsList: List<String>
        get() = categories.map {
            // An index past the end of the split throws IndexOutOfBoundsException rather than
            // giving null, so the catch turns a short identifier into "". A null
            // filterSetIdentifier gives null, which the elvis also turns into "". Example:
            // "a.b.c.d_42" gives segment "d_42" and then "42". Each category keeps its position,
            // so the result always has as many entries as categories.
            try {
                it.filterSetIdentifier
                    ?.split(".")
                    ?.get(3)
                    ?.split("_")
                    ?.get(1)
            } catch (e: Exception) {
                ""
            } ?: ""
        }

    /**
     * Same extraction as categoriesIdsList, but only for the first category, and with getOrNull
     * instead of a catch. An empty categories list or a short identifier returns "".
     */
    fun getCategoryId(): String =
        categories.getOrNull(0)
            ?.filterSetIdentifier
            ?.split(".")
            ?.getOrNull(3)
            ?.split("_")
            ?.getOrNull(1) ?: ""

    fun isOutOfStock(): Boolean {
        // The string template passes a null availability on as the text "null", not as null.
        val availability = Availability.fromValue("$availability")

        return isOutOfStock(availability)
    }

    /**
     * Keeps the original order of documents, and returns an empty list when none match.
     */
    fun getSafetyDataDocuments(): List<Document> {
        val safetyDataDocuments = ArrayList<Document>()
        documents.forEach {
            // The match against the fixed title ignores case. A null title never matches.
            if (it.title.equals(Document.SAFETY_DATA_DOCUMENT, ignoreCase = true)) {
                safetyDataDocuments.add(it)
            }
        }

        return safetyDataDocuments
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Names come from categoryUrl, not from the categories list, so they can differ in count from
     * categoriesIdsList.
     */
    fun getCategoriesNamesList(): List<String> = CategoryPathHelper.namesFromUrl(categoryUrl)
    /**
     * getOrNull and orEmpty give "" when the URL yields fewer names than the requested level.
     */
    fun getCategory1(): String = getCategoriesNamesList().getOrNull(0.toInt()).orEmpty()
    fun getCategory2(): String = getCategoriesNamesList().getOrNull(1.toInt()).orEmpty()
    fun getCategory3(): String = getCategoriesNamesList().getOrNull(2.toInt()).orEmpty()

    override val displayText: String
        get() = name

    /**
     * Derived from the String hashCode of id. Equal ids always give the same itemId, but two
     * different ids can also collide.
     */
    override val itemId: Long
        get() = id.hashCode().toLong()

    /**
     * Returns -1 when there is no price. Callers must treat a negative value as "no price" rather
     * than as an amount.
     */
    fun getPrice(): BigDecimal = prices.price?.roundedValue ?: BigDecimal(-1)

    fun getThumbnailImage(): String? = galleryImageUrls.firstOrNull()

    /**
     * Reads the formatted price texts, not the Money values. A null or empty text counts as no
     * surcharge. Only the bulky-goods and deposit texts are consulted here, alongside the
     * hazardous and exchange-part flags.
     */
    fun hasNoSurcharge(): Boolean {
        return !isHazardousGood && !isExchangePart &&
                priceTexts.bulkyGoodsExpenses.isNullOrEmpty() &&
                priceTexts.deposit.isNullOrEmpty()
    }

    /**
     * Example: names ["A", "B", "C"] give "A>B>C". No names give "".
     */
    fun joinCategories(separator: String = ">"): String {
        return getCategoriesNamesList().joinToString(separator)
    }

    /**
     * Field order here is the wire format. createFromParcel reads the same fields in the same
     * order with no tags, so adding, removing or reordering a field must be done on both sides, or
     * every later field is read from the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(categoryUrl)
        out.writeInt(categories.size)
        categories.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(url)
        out.writeString(sku)
        out.writeString(displaySku)
        out.writeString(name)
        out.writeString(description)
        out.writeInt(quantityAmountDefault)
        out.writeInt(quantities.size)
        quantities.forEach {
            out.writeInt(it)
        }
        out.writeString(additionalInfoText)
        // Each nullable nested value is preceded by a 1/0 presence flag, and nothing else is
        // written for null. The reader checks the flag before calling the nested creator.
        if(brand == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            brand.writeToParcel(out, flags)
        }
        if(genartNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(genartNumber)
        }
        out.writeString(genartName)
        // Booleans travel as ints, and any non-zero value reads back as true.
        out.writeInt(if (isUniversal) 1 else 0)
        out.writeInt(if (isExchangePart) 1 else 0)
        out.writeInt(if (isHazardousGood) 1 else 0)
        if(hazardousGoodInformation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            hazardousGoodInformation.writeToParcel(out, flags)
        }
        out.writeInt(setProductsItems.size)
        setProductsItems.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(partsListItems.size)
        partsListItems.forEach {
            it.writeToParcel(out, flags)
        }
        // Both discount and vat use Percent.CREATOR. Swapping their order on only one side would
        // silently swap the two values instead of failing.
        if(discount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            discount.writeToParcel(out, flags)
        }
        if(vat == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            vat.writeToParcel(out, flags)
        }
        // Currency goes through Java serialization. A null currency is written as null and read
        // back as null, hence the nullable cast in createFromParcel.
        out.writeSerializable(currency)
        out.writeString(availability)
        out.writeStringList(galleryImageUrls)
        prices.writeToParcel(out, flags)
        priceTexts.writeToParcel(out, flags)
        out.writeInt(documents.size)
        documents.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(topAttributes.size)
        topAttributes.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(nonTopAttributes.size)
        nonTopAttributes.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeStringList(compatibleCarIds)
        out.writeInt(warehouseStock.size)
        warehouseStock.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(oeNumbers.size)
        oeNumbers.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(technicalInformation)
        out.writeString(generalInformation)
        out.writeString(articleType)
    }

    data class CarDetails(
        val carId: String,
        val name: String?,
        val fuel: String?,
        val build: String?
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
            override fun createFromParcel(parcel: Parcel): Product {
                // The !! reads belong to non-null properties, which the writer always writes as
                // strings. A null here means the parcel was not written by writeToParcel, or the
                // two orders have diverged.
                return Product(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    ArrayList<ProductCategory>().apply {
                        // The range end is evaluated once, so the count is read before any
                        // element, matching writeInt(size) followed by the items.
                        for (i in 0 until parcel.readInt()) {
                            add(
                                ProductCategory.CREATOR.createFromParcel(parcel)
                            )
                        }
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt(),
                    ArrayList<Int>().apply {
                        for (i in 0 until parcel.readInt()) {
                            add(
                                parcel.readInt()
                            )
                        }
                    },
                    parcel.readString(),
                    if(parcel.readInt() == 0) {
                        null
                    } else {
                        Brand.CREATOR.createFromParcel(parcel)
                    },
                    if(parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if(parcel.readInt() == 0) {
                        null
                    } else {
                        HazardousGoodInformation.CREATOR.createFromParcel(parcel)
                    },
                    ArrayList<ElreVex>().apply {
                        for (i in 0 until parcel.readInt()) {
                            add(ElreVex.CREATOR.createFromParcel(parcel))
                        }
                    },
                    ArrayList<ElreVex>().apply {
                        for (i in 0 until parcel.readInt()) {
                            add(ElreVex.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if(parcel.readInt() == 0) {
                        null
                    } else {
                        Percent.CREATOR.createFromParcel(parcel)
                    },
                    if(parcel.readInt() == 0) {
                        null
                    } else {
                        Percent.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readSerializable() as Currency?,
                    parcel.readString(),
                    parcel.createStringArrayList()!!,
                    Prices.CREATOR.createFromParcel(parcel),
                    FormattedPrices.CREATOR.createFromParcel(parcel),
                    ArrayList<Document>().apply {
                        for (i in 0 until parcel.readInt()) {
                            add(
                                Document.CREATOR.createFromParcel(parcel)
                            )
                        }
                    },
                    ArrayList<Attribute>().apply {
                        for (i in 0 until parcel.readInt()) {
                            add(
                                Attribute.CREATOR.createFromParcel(parcel)
                            )
                        }
                    },
                    ArrayList<Attribute>().apply {
                        for (i in 0 until parcel.readInt()) {
                            add(
                                Attribute.CREATOR.createFromParcel(parcel)
                            )
                        }
                    },
                    parcel.createStringArrayList()!!,
                    ArrayList<WarehouseStock>().apply {
                        for (i in 0 until parcel.readInt()) {
                            add(
                                WarehouseStock.CREATOR.createFromParcel(parcel)
                            )
                        }
                    },
                    ArrayList<OeNumber>().apply {
                        for (i in 0 until parcel.readInt()) {
                            add(OeNumber.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                )
            }

            // Parcelable arrays start filled with nulls; the framework fills the entries.
            override fun newArray(size: Int): Array<Product?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The range is inclusive, so both 1 and 99 are allowed amounts.
         */
        val DEFAULT_PRODUCTS_AMOUNT_RANGE = 1..99
    }

    data class Document(
        val title: String?,
        val url: String?
    ) : SelectableItem, Parcelable {

        /**
         * Computed once at construction from the data-class hashCode over title and url. Two
         * documents with equal title and url share an itemId.
         */
        override val itemId: Long = hashCode().toLong()

        /**
         * Computed once at construction. A null title displays as "".
         */
        override val displayText: String = title.orEmpty()

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            const val SAFETY_DATA_DOCUMENT = "Sicherheitsdatenblatt"

            @JvmField
            val CREATOR: Parcelable.Creator<Document> = object : Parcelable.Creator<Document> {
                override fun createFromParcel(parcel: Parcel): Document {
                    return Document(
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Document?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Attribute(
        val id: String,
        val title: String?,
        val value: String?,
        val isTop: Boolean
    ) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            // id is non-null and always written, so the !! on the first read holds. isTop travels
            // as 1 or 0.
            out.writeString(id)
            out.writeString(title)
            out.writeString(value)
            out.writeInt(if (isTop) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Attribute> = object : Parcelable.Creator<Attribute> {
                override fun createFromParcel(parcel: Parcel): Attribute {
                    return Attribute(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<Attribute?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Brand(
        val name: String?,
        val imageUrl: String?
    ) : Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            out.writeString(imageUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Brand> = object : Parcelable.Creator<Brand> {
                override fun createFromParcel(parcel: Parcel): Brand {
                    return Brand(
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Brand?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class ElreVex(
        val articleNumber: String,
        val amount: String,
        val productId: String,
        val genartName: String
    ) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(articleNumber)
            out.writeString(amount)
            out.writeString(productId)
            out.writeString(genartName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ElreVex> =
                object : Parcelable.Creator<ElreVex> {
                    // All four strings are non-null properties, so the writer always writes them,
                    // and the !! reads hold for parcels from writeToParcel.
                    override fun createFromParcel(parcel: Parcel): ElreVex {
                        return ElreVex(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<ElreVex?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    data class Prices(
        val price: Money?,
        val priceNet: Money?,
        val pricePerUnit: Money?,
        val deposit: Money?,
        val rrp: Money?,
        val bulkyGoodsExpenses: Money?,
        val riskyGoodsExpenses: Money?,
        val exchangePartValue: Money?,
        val discountedSalesValueGross: Money?,
        val discountPercentage: Double?
    ) : Parcelable {
        /**
         * Every Money field and the Double get their own presence flag, in declaration order.
         * createFromParcel reads ten flagged values in that same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            if(price == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                price.writeToParcel(out, flags)
            }
            if(priceNet == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                priceNet.writeToParcel(out, flags)
            }
            if(pricePerUnit == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                pricePerUnit.writeToParcel(out, flags)
            }
            if(deposit == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                deposit.writeToParcel(out, flags)
            }
            if(rrp == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                rrp.writeToParcel(out, flags)
            }
            if(bulkyGoodsExpenses == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                bulkyGoodsExpenses.writeToParcel(out, flags)
            }
            if(riskyGoodsExpenses == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                riskyGoodsExpenses.writeToParcel(out, flags)
            }
            if(exchangePartValue == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                exchangePartValue.writeToParcel(out, flags)
            }
            if(discountedSalesValueGross == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                discountedSalesValueGross.writeToParcel(out, flags)
            }
            if(discountPercentage == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // The Double follows its flag as a raw value, and readDouble reads it back after
                // the same flag.
                out.writeDouble(discountPercentage)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Prices> = object : Parcelable.Creator<Prices> {
                override fun createFromParcel(parcel: Parcel): Prices {
                    return Prices(
                        if(parcel.readInt() == 0) {
                            null
                        } else {
                            Money.CREATOR.createFromParcel(parcel)
                        },
                        if(parcel.readInt() == 0) {
                            null
                        } else {
                            Money.CREATOR.createFromParcel(parcel)
                        },
                        if(parcel.readInt() == 0) {
                            null
                        } else {
                            Money.CREATOR.createFromParcel(parcel)
                        },
                        if(parcel.readInt() == 0) {
                            null
                        } else {
                            Money.CREATOR.createFromParcel(parcel)
                        },
                        if(parcel.readInt() == 0) {
                            null
                        } else {
                            Money.CREATOR.createFromParcel(parcel)
                        },
                        if(parcel.readInt() == 0) {
                            null
                        } else {
                            Money.CREATOR.createFromParcel(parcel)
                        },
                        if(parcel.readInt() == 0) {
                            null
                        } else {
                            Money.CREATOR.createFromParcel(parcel)
                        },
                        if(parcel.readInt() == 0) {
                            null
                        } else {
                            Money.CREATOR.createFromParcel(parcel)
                        },
                        if(parcel.readInt() == 0) {
                            null
                        } else {
                            Money.CREATOR.createFromParcel(parcel)
                        },
                        if(parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readDouble()
                        }
                    )
                }

                override fun newArray(size: Int): Array<Prices?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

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
    ) : Parcelable {
        /**
         * All ten strings are nullable, but they need no presence flags because writeString and
         * readString carry null themselves.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(price)
            out.writeString(priceNet)
            out.writeString(pricePerUnit)
            out.writeString(deposit)
            out.writeString(rrp)
            out.writeString(bulkyGoodsExpenses)
            out.writeString(riskyGoodsExpenses)
            out.writeString(exchangePartValue)
            out.writeString(discountedSalesValueGross)
            out.writeString(discountPercentage)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FormattedPrices> =
                object : Parcelable.Creator<FormattedPrices> {
                    override fun createFromParcel(parcel: Parcel): FormattedPrices {
                        return FormattedPrices(
                            parcel.readString(), parcel.readString(), parcel.readString(),
                            parcel.readString(), parcel.readString(), parcel.readString(),
                            parcel.readString(), parcel.readString(), parcel.readString(),
                            parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<FormattedPrices?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    data class WarehouseStock(
        val name: String?,
        val stock: Int?
    ): SelectableItem, Parcelable {

        /**
         * Fixed at construction from name and stock. Equal name and stock give equal itemIds.
         */
        override val itemId: Long = hashCode().toLong()

        override val displayText: String = name.orEmpty()

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            // stock is preceded by a 1/0 flag. A null stock writes only the 0.
            if(stock == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(stock)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<WarehouseStock> {
                override fun createFromParcel(parcel: Parcel): WarehouseStock {
                    return WarehouseStock(
                        parcel.readString(),
                        if(parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readInt()
                        }
                    )
                }

                override fun newArray(size: Int): Array<WarehouseStock?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    enum class InformationType(val value: String) {
        /**
         * The lookup in fromType matches these texts exactly, so changing one changes which inputs
         * resolve.
         */
        TECHNICAL("Technische Information"),
        GENERAL("Allgemeine Information");

        companion object {
            private val map: Map<String, InformationType> =
                values().associateBy(InformationType::value)

            /**
             * Returns either the matching InformationType or the String "Illegal Information Type"
             * for null or unknown input, so callers must check the type of the result. The lookup
             * is exact and case-sensitive.
             */
            fun fromType(type: String?): Any =
                (if (type != null) map[type] else null) ?: "Illegal Information Type"
        }
    }

    data class OeNumber(
        val oeNumber: String?,
        val manufacturer: String?
    ) : Parcelable, SelectableItem {

        override val displayText: String = oeNumber.orEmpty()

        /**
         * Fixed at construction from oeNumber and manufacturer, so duplicate OE entries share an
         * itemId.
         */
        override val itemId: Long = hashCode().toLong()

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(oeNumber)
            out.writeString(manufacturer)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<OeNumber> {
                override fun createFromParcel(parcel: Parcel): OeNumber {
                    return OeNumber(
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<OeNumber?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
