/*
 * Carries one order row as Moshi reads it from JSON, with each snake_case key mapped to a
 * camelCase property through its @Json name. Vehicle data, vendor, unit values and sum values
 * arrive as nested DTOs, and tracking numbers arrive as a list of strings. Every property is
 * nullable, so a JSON null in any field is accepted.
 */
package de.quatadex.app.domain.clean.dto.orderdetail

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Being java.io.Serializable only works at runtime if the nested VendorDto, UnitValuesDto,
 * SumValuesDto and PartIdentificationPropertiesDto values are serializable too; quantity, taxRate,
 * rowKey and shippingAddressKey are read as Int.
 */
data class OrderRowDto(
    @Json(name = "row_key")
    val rowKey: Int?,
    @Json(name = "is_cancelled")
    val isCancelled: Boolean?,
    @Json(name = "is_price_hammer")
    val isPriceHammer: Boolean?,
    @Json(name = "sku")
    val sku: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "ean")
    val ean: String?,
    @Json(name = "manufacturer_product_number")
    val manufacturerProductNumber: String?,
    @Json(name = "data_supplier_number")
    val dataSupplierNumber: String?,
    @Json(name = "genart")
    val genart: String?,
    @Json(name = "set_reference_id")
    val setReferenceId: String?,
    @Json(name = "set_reference_name")
    val setReferenceName: String?,
    @Json(name = "customer_note")
    val customerNote: String?,
    @Json(name = "quantity")
    val quantity: Int?,
    @Json(name = "tax_rate")
    val taxRate: Int?,
    @Json(name = "part_identification_properties")
    val partIdentificationProperties: PartIdentificationPropertiesDto?,
    @Json(name = "estimated_delivery_date")
    val estimatedDeliveryDate: String?,
    @Json(name = "shipping_type")
    val shippingType: String?,
    @Json(name = "click_collect_branch_id")
    val clickCollectBranchId: String?,
    @Json(name = "shipping_address_key")
    val shippingAddressKey: Int?,
    @Json(name = "shipping_provider")
    val shippingProvider: String?,
    @Json(name = "tracking_numbers")
    val trackingNumbers: List<String>?,
    @Json(name = "vendor")
    val vendor: VendorDto?,
    @Json(name = "unit_values")
    val unitValues: UnitValuesDto?,
    @Json(name = "sum_values")
    val sumValues: SumValuesDto?,
    @Json(name = "image_url")
    val imageUrl: String?,
    @Json(name = "brand")
    val brand: String?
) : Serializable
