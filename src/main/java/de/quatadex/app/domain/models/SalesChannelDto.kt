/*
 * Carries one sales channel's identity, its language and currency options, and its contact config,
 * before mapping to the SalesChannel domain model.
 */
package de.quatadex.app.domain.models

data class SalesChannelDto(
    val id: String,
    val title: String,
    val availableLanguages: List<String>,
    val defaultLanguage: String,
    val availableCurrencies: List<String>,
    val defaultCurrency: String,
    val config: SalesChannelConfigDto
)
