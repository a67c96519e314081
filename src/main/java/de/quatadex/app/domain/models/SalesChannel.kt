/*
 * Bundles a channel's id and title, its language and currency choices with defaults, and a nested
 * config.
 */
package de.quatadex.app.domain.models

data class SalesChannel(
    val id: String,
    val title: String,
    val availableLanguages: List<String>,
    val defaultLanguage: String,
    val availableCurrencies: List<String>,
    val defaultCurrency: String,
    val config: SalesChannelConfig
)
