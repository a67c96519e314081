package api

/**
 * Registered in appModule (RxCatalogApiV3Definition); no caller uses a method of it yet.
 */
interface CatalogApiV3
