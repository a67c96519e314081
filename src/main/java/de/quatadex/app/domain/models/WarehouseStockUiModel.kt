/*
 * Builds one availability row per warehouse for a product and keeps the rows keyed by warehouse
 * id. Initialization runs top to bottom. First, branches is filled with every warehouse that has
 * an id, each row starting as NotAvailable. Then the product's stock entries raise matching rows,
 * and only after that is items copied from branches. The Parcel holds only product, garageEntry
 * and warehouses, and the same init rebuilds the rows when the Parcel is read.
 */
package de.quatadex.app.domain.models

import android.os.Parcel
import android.os.Parcelable

import java.util.HashMap
import kotlinx.parcelize.parcelableCreator

data class WarehouseStockUiModel(
    private val product: Product,
    private val garageEntry: GarageEntry?,
    private val warehouses: List<Warehouse>
) : Parcelable {
    val name: String = product.name

    val branches: MutableMap<Int, WarehouseStockItemUiModel> = HashMap()

    init {
        warehouses.forEach { warehouse ->
            val warehouseItem = WarehouseStockItemUiModel(
                warehouse,
                product,
                garageEntry,
                availability = WarehouseStockAvailability.NotAvailable
            )
            // break leaves this one-pass loop when the id is null, so such warehouses get no row;
            // a repeated id keeps the later warehouse.
            do {
                val branchId = warehouse.warehouseDto.id ?: break
                branches[branchId] = warehouseItem
            } while (false)
        }

        product.warehouseStock.forEach { branch ->
            var warehouseStockAvailability = WarehouseStockAvailability.NotAvailable

            do {
                val stockInt = branch.stock?.toInt() ?: break
                // Example: stock 11 gives Available, 1 to 10 gives Limited, and 0 or below gives
                // NotAvailable, as does a null stock.
                warehouseStockAvailability = when {
                    stockInt > 10 -> {
                        WarehouseStockAvailability.Available
                    }
                    stockInt > 0 -> {
                        WarehouseStockAvailability.Limited
                    }
                    else -> {
                        WarehouseStockAvailability.NotAvailable
                    }
                }
            } while (false)

            // The stock entry's name holds the branch id
            if (!branch.name.isNullOrEmpty()) {
                // A name that is not a number, or one with no matching row, changes nothing.
                val item = branch.name?.toIntOrNull()?.let { branches[it] }
                item?.availability = warehouseStockAvailability
            }
        }
    }

    /**
     * Declared after init so it sees the filled map; its order follows HashMap iteration, not the
     * warehouses list.
     */
    var items: List<WarehouseStockItemUiModel> = branches.values.toMutableList()

    constructor(parcel: Parcel) : this(
        Product.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else GarageEntry.CREATOR.createFromParcel(parcel),
        mutableListOf<Warehouse>().apply {
            val listSize = parcel.readInt()
            for (i in 0 until listSize) {
                val parcelable = parcelableCreator<Warehouse>().createFromParcel(parcel)
                this += parcelable
            }
        }
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WarehouseStockUiModel> = object : Parcelable.Creator<WarehouseStockUiModel> {
            override fun createFromParcel(parcel: Parcel) = WarehouseStockUiModel(parcel)
            override fun newArray(size: Int): Array<WarehouseStockUiModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        product.writeToParcel(out, flags)
        if (garageEntry == null) {
            writeInt(0)
        } else {
            writeInt(1)
            garageEntry.writeToParcel(out, flags)
        }
        writeInt(warehouses.size)
        for (item in warehouses) {
            item.writeToParcel(out, flags)
        }
    }
}
