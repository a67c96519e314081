package api

/**
 * Registered in appModule (CatalogApiDefinition); no caller uses a method of it yet. Lowest prices
 * are fetched through CatalogApiV2.getLowestPrices.
 */
interface PriceApi
