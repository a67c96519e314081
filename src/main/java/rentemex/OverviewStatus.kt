/*
 * Four coarse parcel states, fewer than the nine in DetailStatus.
 */
package rentemex

enum class OverviewStatus {
    IN_WORK,
    PARCEL_ON_ROAD,
    DELIVERY_FAILED,
    PARCEL_DELIVERED
}
