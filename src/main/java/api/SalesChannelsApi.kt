package api

/**
 * Registered by SalesChannelsApiDefinition; no caller uses a method of it yet. The sales channels
 * are fetched through ProductRemoteSource.getSalesChannels.
 */
interface SalesChannelsApi
