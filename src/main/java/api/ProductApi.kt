package api

/**
 * Registered in appModule (ProductApiDefinition); no caller uses a method of it yet. Products are
 * fetched through CatalogApi and CatalogApiV2.
 */
interface ProductApi
