/*
 * Describes one environment row: its id, its name, both URLs and whether it is chosen.
 */
package app.environment2

data class EnvironmentChooserUiModel(
    val itemId: String,
    val name: String,
    val baseUrl: String,
    val staticBaseUrl: String,
    val isSelected: Boolean,
)
