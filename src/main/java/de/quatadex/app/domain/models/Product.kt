/*
 * Defines the product domain model. Mapping functions at the end of the file build it from a
 * ProductDto, and hand-written Parcelable code carries it between Android components.
 * ProductDto.map turns nulls into defaults, converts raw price numbers to Money in the product's
 * currency, splits attributes into top and non-top, joins info texts, and precomputes selectable
 * quantities through calculateQuantity. Each nested type writes its fields in a fixed order and
 * its CREATOR reads them back in that same order, with an int 0/1 flag before each nullable object
 * or number, so a change on one side must be made on the other. Stock logic derives an
 * Availability for a given quantity from the availability string and the stock of the warehouse
 * named "0".
 */
package de.quatadex.app.domain.models

import android.os.Parcel
import android.os.Parcelable
import app.ui.CategoryPathHelper
import app.ui.selection.SelectableItem
import de.quatadex.app.domain.models.refactor.Money
import de.quatadex.app.domain.models.refactor.cart.Percent
import java.math.BigDecimal
import java.util.Currency
import de.quatadex.app.domain.clean.mappers.NumericToMoneyModel
import kotlin.math.max
import kotlinx.parcelize.parcelableCreator

/**
 * Immutable product as shown and picked in the UI: as a SelectableItem it exposes itemId, and its
 * Parcelable form is the manual writeToParcel and CREATOR pair below. The derived properties are
 * getters, so they are recomputed on each access rather than stored.
 */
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
            // Too few segments or no underscore throws IndexOutOfBoundsException, which becomes an
            // empty string; a null identifier becomes empty through the elvis. Example:
            // "a.b.c.x_42" splits to "x_42" at index 3 and then to "42".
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
     * Same extraction as categoriesIdsList, but only for the first category and with getOrNull. A
     * missing category, a null identifier or a missing segment gives an empty string without
     * throwing.
     */
    val categoryId: String get() =
        categories.getOrNull(0)
            ?.filterSetIdentifier
            ?.split(".")
            ?.getOrNull(3)
            ?.split("_")
            ?.getOrNull(1) ?: ""

    /**
     * The availability is interpolated into a string, so a null availability reaches
     * Availability.fromValue as the text "null". Only NotAvailable or Available2to4Weeks count as
     * out of stock, per the top-level isOutOfStock.
     */
    fun isOutOfStock(): Boolean {
        val availability = Availability.fromValue("$availability")

        return isOutOfStock(availability)
    }

    /**
     * Keeps documents whose title equals SAFETY_DATA_DOCUMENT ignoring case, in their original
     * order; a null title never matches.
     */
    fun getSafetyDataDocuments(): List<Document> {
        val safetyDataDocuments = ArrayList<Document>()
        documents.forEach {
            if (it.title.equals(Document.SAFETY_DATA_DOCUMENT, ignoreCase = true)) {
                safetyDataDocuments.add(it)
            }
        }

        return safetyDataDocuments
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Names are parsed from categoryUrl by CategoryPathHelper on every call. category1 to
     * category3 take positions 0 to 2 and fall back to an empty string when the path is shorter.
     */
    fun getCategoriesNamesList(): List<String> = CategoryPathHelper.namesFromUrl(categoryUrl)
    val category1: String get() = getCategoriesNamesList().getOrNull(0.toInt()).orEmpty()
    val category2: String get() = getCategoriesNamesList().getOrNull(1.toInt()).orEmpty()
    val category3: String get() = getCategoriesNamesList().getOrNull(2.toInt()).orEmpty()

    val displayText: String
        get() = name

    /**
     * Derived from the hash of id, so two products with the same id report the same itemId even
     * when their other fields differ.
     */
    override val itemId: Long
        get() = id.hashCode().toLong()

    /**
     * -1 marks a missing price, so a negative result must be checked for before it is treated as
     * an amount.
     */
    val price: BigDecimal get() = prices.price?.roundedValue ?: BigDecimal(-1)

    fun getThumbnailImage(): String? = galleryImageUrls.firstOrNull()

    /**
     * True only when the product is neither hazardous nor an exchange part and both the
     * bulky-goods and deposit price texts are null or empty; any one of these counts as a
     * surcharge.
     */
    fun hasNoSurcharge(): Boolean {
        return !isHazardousGood && !isExchangePart &&
                priceTexts.bulkyGoodsExpenses.isNullOrEmpty() &&
                priceTexts.deposit.isNullOrEmpty()
    }

    /**
     * Example: category names A, B and C with the default separator give "A>B>C"; an empty path
     * gives an empty string.
     */
    fun joinCategories(separator: String = ">"): String {
        return getCategoriesNamesList().joinToString(separator)
    }

    /**
     * The order of writes here defines the parcel layout and must match CREATOR.createFromParcel
     * exactly, because a Parcel stores no field names. Lists are written as a count followed by
     * each element. Nullable objects and the nullable Int get a 0 or 1 flag, followed by the value
     * only when the flag is 1. Nullable strings need no flag, since writeString records null
     * itself.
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
        // Both discount and vat use Percent's parcelable creator. Swapping their order on only one side would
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
        // Currency is written as a Serializable, so a null currency round-trips as null without a
        // separate flag.
        out.writeSerializable(currency)
        out.writeString(availability)
        // String lists use writeStringList and are read back with createStringArrayList, whose
        // result the creator asserts to be non-null.
        out.writeStringList(galleryImageUrls)
        // Prices and FormattedPrices are non-null and are written without a flag; each writes its
        // own fields in place, in the middle of the product's layout.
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

    /**
     * Plain holder for car details; unlike the other nested types it is neither Parcelable nor a
     * SelectableItem.
     */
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
                // Constructor arguments are evaluated left to right, so the reads below run in
                // parameter order, and that order must equal the write order in writeToParcel.
                // Fields declared non-null are read with !!, which throws if the parcel holds null
                // at that position.
                return Product(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    ArrayList<ProductCategory>().apply {
                        // The range end is evaluated once, so the count is read a single time and
                        // the loop then consumes exactly that many category entries.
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
                        parcelableCreator<Percent>().createFromParcel(parcel)
                    },
                    if(parcel.readInt() == 0) {
                        null
                    } else {
                        parcelableCreator<Percent>().createFromParcel(parcel)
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

            override fun newArray(size: Int): Array<Product?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Quantity range that calculateQuantity offers when the product is in stock.
         */
        val DEFAULT_PRODUCTS_AMOUNT_RANGE = 1..99
    }

    /**
     * Title and link of a product document, selectable in lists; getSafetyDataDocuments filters
     * these by title.
     */
    data class Document(
        val title: String?,
        val url: String?
    ) : SelectableItem, Parcelable {

        /**
         * Computed once at construction from the data class hashCode, which covers title and url,
         * so documents with equal contents share an id.
         */
        override val itemId: Long = hashCode().toLong()

        val displayText: String = title.orEmpty()

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            /**
             * Title that getSafetyDataDocuments matches, ignoring case.
             */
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

    /**
     * Its isTop flag decides in ProductDto.map whether the attribute goes to topAttributes or
     * nonTopAttributes. The id is mandatory and is read back with !!.
     */
    data class Attribute(
        val id: String,
        val title: String?,
        val value: String?,
        val isTop: Boolean
    ) : Parcelable {
        /**
         * isTop is stored as an int, 1 for true, and any non-zero value reads back as true.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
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

    /**
     * Entry of setProductsItems or partsListItems. All four fields are non-null; the mapper at the
     * end of the file turns missing DTO values into empty strings, so mapped instances always
     * survive the !! reads in CREATOR.
     */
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

    /**
     * Monetary values of a product, each a Money in the product's currency or null when absent;
     * discountPercentage is a plain number passed through from the DTO.
     */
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
         * Every field gets a 0 or 1 flag; after it, a Money value writes itself, and
         * discountPercentage is written as a double.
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
                out.writeDouble(discountPercentage)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Prices> = object : Parcelable.Creator<Prices> {
                // Nine flagged Money reads followed by one flagged double. All Money values share
                // one creator, so reordering fields here without changing writeToParcel would
                // silently put amounts into the wrong price slot.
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
                            // The double is present only when its flag was 1, which keeps a
                            // percentage of 0.0 distinct from a missing one.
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

    /**
     * Display strings that match the Prices fields one for one, copied from the DTO without
     * further formatting in this file.
     */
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
         * Ten nullable strings in a fixed order; writeString records null itself, so no flags are
         * needed.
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

    /**
     * Stock of one named warehouse. The entry named "0" serves as the default logistics stock in
     * getAvailabilityForAmount and ProductDto.map.
     */
    data class WarehouseStock(
        val name: String?,
        val stock: Int?
    ): SelectableItem, Parcelable {

        /**
         * Fixed at construction from the data class hashCode over name and stock, so equal entries
         * share an id.
         */
        override val itemId: Long = hashCode().toLong()

        val displayText: String = name.orEmpty()

        /**
         * The stock gets a 0 or 1 flag before its value, which keeps a stock of 0 apart from a
         * missing stock.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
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

    /**
     * Maps info text type labels to constants. A type string must equal a value exactly, including
     * case, to be recognised.
     */
    enum class InformationType(val value: String) {
        TECHNICAL("Technische Information"),
        GENERAL("Allgemeine Information");

        companion object {
            /**
             * Built once from all constants and keyed by their value.
             */
            private val map: Map<String, InformationType> =
                values().associateBy(InformationType::value)

            /**
             * Returns Any: the matching constant, or a string marker for null or unknown types.
             * Callers compare the result with == against a constant, so the text of an unknown
             * type never matches and is dropped.
             */
            fun fromType(type: String?): Any =
                (if (type != null) map[type] else null) ?: "Illegal Information Type"
        }
    }

    /**
     * OE number with its manufacturer; displayText and itemId are fixed at construction from the
     * two fields.
     */
    data class OeNumber(
        val oeNumber: String?,
        val manufacturer: String?
    ) : Parcelable, SelectableItem {

        val displayText: String = oeNumber.orEmpty()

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

/**
 * Builds the selectable order quantities: the multiples of quantityAmountDefault within a range.
 * When the product is out of stock, the range runs from quantityAmountDefault up to
 * warehouseStock; otherwise it is DEFAULT_PRODUCTS_AMOUNT_RANGE. quantityAmountDefault must not be
 * 0, because it is the divisor of the modulus.
 */
fun calculateQuantity(
        availability: String?,
        warehouseStock: Int,
        quantityAmountDefault: Int,
): List<Int> {
    // Example: out of stock with stock 12 and default 4 gives 4..12 and then 4, 8, 12. In stock
    // with default 5 gives 5, 10 and so on up to 95.
    val productsAmountRange = if (isOutOfStock(Availability.fromValue(availability.toString()))) {
        IntRange(quantityAmountDefault, warehouseStock)
    } else {
        Product.DEFAULT_PRODUCTS_AMOUNT_RANGE
    }
    val quantities = productsAmountRange
            .filter { it % quantityAmountDefault == 0 }
    // An empty result becomes a single 0. For example, stock 3 with default 4 gives the empty
    // range 4..3.
    return quantities.ifEmpty { listOf(0) }
}

/**
 * Refines the base availability for a requested quantity using the stock of the warehouse named
 * "0"; a missing entry or a null stock counts as 0.
 */
fun Product.getAvailabilityForAmount(quantity: Int): Availability {
    // Drop-shipment products skip the stock check and use the availability string as it is, with
    // null passed as an empty string.
    if (isDropShipment()) return Availability.fromValue(availability ?: "")

    val state = Availability.fromValue(availability ?: "")
    val logisticsDefaultStock = warehouseStock.find { it.name == "0" }?.stock ?: 0

    // Example: Instant with stock 5 and quantity 8 exceeds the stock and becomes
    // Available2to3Workdays, while quantity 3 stays Instant. Available2to3Workdays is likewise
    // raised to Instant when the stock covers the quantity.
    when (state) {
        Availability.Instant, Availability.Available2to3Workdays -> {
            if (logisticsDefaultStock == 0 || quantity > logisticsDefaultStock) {
                return Availability.Available2to3Workdays
            }
            return Availability.Instant
        }

        // Same stock check, but when the stock falls short the three-to-four day state is kept
        // rather than changed to two-to-three days.
        Availability.Available3to4Workdays -> {
            if (logisticsDefaultStock == 0 || quantity > logisticsDefaultStock) {
                return state
            }
            return Availability.Instant
        }
        // When stock is present these states become limited-stock variants. Available2to4Weeks
        // turns into its limited form whatever the quantity. NotAvailable with stock 3 gives
        // NotAvailableLimitedStock for quantity 5 and InstantLimitedStock for quantity 2.
        Availability.Available2to4Weeks, Availability.NotAvailable -> {
            if (logisticsDefaultStock == 0) {
                return state
            }
            if (state == Availability.Available2to4Weeks) {
                return Availability.Available2to4WeeksLimitedStock
            }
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

/**
 * Only NotAvailable and Available2to4Weeks count as out of stock; every other state, the
 * limited-stock variants included, does not.
 */
fun isOutOfStock(availability: Availability) =
    availability == Availability.NotAvailable || availability == Availability.Available2to4Weeks

/**
 * True when the availability for this quantity resolves to one of the three limited-stock states,
 * as computed by getAvailabilityForAmount.
 */
fun Product.isLimitedStock(quantity: Int): Boolean {
    val state = getAvailabilityForAmount(quantity)
    return state == Availability.InstantLimitedStock
            || state == Availability.Available2to4WeeksLimitedStock
            || state == Availability.NotAvailableLimitedStock
}

/**
 * Converts the network DTO into a Product, replacing missing lists with empty ones and missing
 * flags with defaults: isUniversal defaults to true, while isExchangePart and isHazardousGood
 * default to false.
 */
fun ProductDto.map(): Product = with(this) {
    // A null currency code falls back to EUR. Currency.getInstance throws IllegalArgumentException
    // for an unknown code, which aborts the whole mapping.
    val currency = Currency.getInstance(this.currency ?: "EUR")

    val attributes = attributes?.map {
        Product.Attribute(
                id = it.id,
                title = it.title,
                value = it.value,
                isTop = it.isTop ?: false,
        )
    } ?: emptyList()
    // topAttributes gets only the top ones; the rest go to nonTopAttributes.
    val topAttributes = attributes.filter { it.isTop }
    val attributesWithoutTop = attributes.filterNot { it.isTop }

    // A missing default quantity becomes 1 before it reaches calculateQuantity and the product.
    val quantityAmountDefault = quantityAmountDefault ?: 1
    // Only the warehouse named "0" feeds calculateQuantity, using its raw stock value; the clamp
    // to non-negative values applies only to the warehouseStock list stored on the product further
    // down.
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


    // Info texts are sorted into technical and general by type, and texts of other types are
    // ignored. An entry with showInstant goes in front of what has been gathered so far, other
    // entries are appended, and each ends with a blank line: A without showInstant, then B with
    // it, gives "B\n\nA\n\n".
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

    // categoryUrl is the URL of the first category, or empty when there are no categories. A
    // discount or VAT of exactly 0.0 becomes null, and negative stock counts are clamped to 0.
    Product(
            id = id,
            categoryUrl = categories.firstOrNull()?.url ?: "",
        categories = categories.map { it.map() },
            url = url,
            sku = sku,
            displaySku = displaySku,
            name = name ?: "",
            description = this.description ?: "",
            quantityAmountDefault = quantityAmountDefault,
            quantities = quantities,
            additionalInfoText = additionalInfoText,
            brand = this.brand?.let {
                map(it)
            },
            genartNumber = genartNumber,
            genartName = genartName,
            isUniversal = isUniversal ?: true,
            isExchangePart = isExchangePart ?: false,
            isHazardousGood = isHazardousGood ?: false,
            hazardousGoodInformation = hazardousGoodInformation,
            setProductsItems = this.setProductsItems?.map { map(it) } ?: emptyList(),
            partsListItems = this.partsListItems?.map { map(it) } ?: emptyList(),
            discount = discount?.let { if (it != 0.0) Percent(it) else null },
            vat = vat?.let { if (it != 0.0) Percent(it) else null },
            currency = currency,
            availability = availability,
            galleryImageUrls = imageUrls ?: emptyList(),
            prices = map(this.prices, currency),
            priceTexts = map(this.priceTexts),
            documents = documents?.map { doc ->
        Product.Document(
                title = doc.title,
                url = doc.url,
        )
    } ?: emptyList(),
            topAttributes = topAttributes,
            nonTopAttributes = attributesWithoutTop,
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
                oeNumber = oeNumber.oeNumber,
                manufacturer = oeNumber.manufacturer
        )
    } ?: emptyList(),
            technicalInformation = technical,
            generalInformation = general,
            articleType = articleType,
    )
}

/**
 * Copies the brand name and image URL unchanged, nulls included.
 */
fun map(dto: ProductDto.Brand): Product.Brand = with(dto) {
    Product.Brand(name = name, imageUrl = imageUrl)
}

/**
 * Each present amount is converted to a Double and wrapped as Money in the product's currency
 * through NumericToMoneyModel; absent amounts stay null and discountPercentage is passed through.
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

/**
 * A missing car name, fuel, manufacturer or build becomes an empty string; carId is copied as it
 * is.
 */
fun CarDetailsDto.map(): CompatibleCarsDetails = with(this) {
    return CompatibleCarsDetails(
            carId = carId,
            name = name ?: "",
            fuel = fuel ?: "",
            manufacturer = manufacturer ?: "",
            build = build ?: "",
    )
}

/**
 * Copies the ten preformatted price strings one to one, keeping nulls.
 */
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
 * Missing fields become empty strings and the amount is stored as text through toString, which
 * matches the non-null fields of ElreVex.
 */
fun map(dto: ProductDto.ElreVexDto): Product.ElreVex = Product.ElreVex(
        articleNumber = dto.article_number ?: "",
        amount = dto.amount?.toString() ?: "",
        productId = dto.product_id ?: "",
        genartName = dto.genart_name ?: ""
)
