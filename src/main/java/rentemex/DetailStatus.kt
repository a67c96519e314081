/*
 * Nine fine-grained parcel states, the last being STATUS_UNKNOWN.
 */
package rentemex

enum class DetailStatus {
    IN_WORK,
    ORDER_CANCELLED,
    SHIPPING_CONFIRMATION,
    IN_DELIVERY,
    PARCEL_DELAYED,
    PARCEL_PICKUP_READY,
    PARCEL_DELIVERED,
    DELIVERY_FAILED,
    STATUS_UNKNOWN,
}
