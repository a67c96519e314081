/*
 * Immutable snapshot of four tracker flags; changing one needs a new instance, e.g. via copy().
 */
package app.privacy

data class PrivacyUiState(
    val isGoogleAnalyticsEnabled: Boolean,
    val isAdjustEnabled: Boolean,
    val isExponeaEnabled: Boolean,
    val isFacebookEnabled: Boolean
)
