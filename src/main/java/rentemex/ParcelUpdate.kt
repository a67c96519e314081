/*
 * Immutable update entry; only type and date are required, and both labels may be null.
 */
package rentemex

data class ParcelUpdate(
    val type: ParcelUpdateType,
    val label: String?,
    val servicePluginLabel: String?,
    val date: String
)
