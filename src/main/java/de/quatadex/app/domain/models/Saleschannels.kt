/*
 * Converts sales channel DTOs into domain models. The channel fields copy across unchanged, and
 * the nested config passes through map(dto), which replaces each null contact field with a fixed
 * default. As a result, every value handed to SalesChannelConfig is non-null.
 */
package de.quatadex.app.domain.models

/**
 * map(config) here resolves to the top-level map(dto) overload below, so the contact defaults also
 * apply when a whole channel is mapped.
 */
fun SalesChannelDto.map(): SalesChannel = SalesChannel(
    id = id,
    title = title,
    availableLanguages = availableLanguages,
    defaultLanguage = defaultLanguage,
    availableCurrencies = availableCurrencies,
    defaultCurrency = defaultCurrency,
    config = map(config)
)

// Missing contact details fall back to the default customer service values
fun map(dto: SalesChannelConfigDto): SalesChannelConfig = SalesChannelConfig(
    customerServicePhoneLink = dto.customerServicePhoneLink ?: "+49300000000",
    customerServicePhoneNumber = dto.customerServicePhoneNumber ?: "030/00 00 000",
    customerServiceEmail = dto.customerServiceEmail ?: "info@shop.example",
    b2bCustomerServicePhoneLink = dto.b2bCustomerServicePhoneLink ?: "+49300000001111",
    b2bCustomerServicePhoneNumber = dto.b2bCustomerServicePhoneNumber ?: "030/000000-1111",
    b2bCustomerServiceEmail = dto.b2bCustomerServiceEmail ?: "b2b.info@shop.example"
)
