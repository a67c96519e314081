/*
 * Contract for user and session preferences: auth token and login, guest and session state,
 * language, country, sales channel, customer service data, favorites, consent and tracking flags,
 * device token, version code and app-state flags. Every member is synchronous. observeLanguage is
 * the only one that exposes changes, as LiveData.
 */
package repository

import androidx.lifecycle.LiveData
import de.quatadex.app.domain.models.AuthToken
import de.quatadex.app.domain.models.CustomerServiceData
import de.quatadex.app.domain.models.SalesChannelConfig

interface UserPreferences {
    fun isLoggedIn(): Boolean

    fun saveAuthToken(
        authToken: AuthToken,
    )

    fun isCartSynced(): Boolean

    /**
     * Returns a non-null String, while hasAuthToken is the separate way to ask whether a token is
     * present.
     */
    fun getAuthTokenValue(): String

    fun isWishlistSynced(): Boolean

    fun hasAuthToken(): Boolean

    fun clearSession()

    fun isGuest(): Boolean

    fun setCountry(country: String?)

    fun getCustomerService(): CustomerServiceData

    fun getCustomerServiceCache(): CustomerServiceData

    fun logout()

    fun clearRecentSearches()

    fun getLanguage(): String

    fun setLanguage(language: String?)

    /**
     * The LiveData value is nullable, while getLanguage returns a non-null String.
     */
    fun observeLanguage(): LiveData<String?>

    fun getCustomerNumber(): String?

    fun getUserId(): String?

    fun refreshSession()


    fun isSalesChannelSet(): Boolean

    fun getCartId(): String?

    fun setSalesChannelConfig(salesChannelConfig: SalesChannelConfig)

    fun setEmail(email: String?)

    fun isPrivacyAccepted(): Boolean

    fun setPrivacyAccepted(value: Boolean)
    fun setCustomerServiceNumber(customerServiceNumber: String?)
    /**
     * Drops the session's tokens; a null forcedLogOut leaves the forced-logout flag as it is.
     */
    fun dropSession(forcedLogOut: Boolean?)
    fun setAnalyticsEnabled(enabled: Boolean)
    fun setNotificationsOptIn(value: Boolean)
    fun setTrackingAllowed(value: Boolean)
    fun setRememberMe(rememberMe: Boolean)
    fun setSessionToken(token: String?)
    fun isPushEnabled(): Boolean

    fun isRegistrationComplete(): Boolean

    fun hasPendingUpdate(): Boolean

    fun getStoredValue(key: String): String?

    fun clearFavorites()

    fun getEmail(): String?

    fun clearUserData()

    fun getTokenExpiry(): Long

    fun isTokenValid(): Boolean

    fun setFirstLaunch(isFirstLaunch: Boolean)

    fun getDeviceToken(): String?

    fun getVersionCode(): Int

    fun setDeviceToken(token: String?)

    /**
     * Reads the flag that dropSession changes when given a non-null forcedLogOut.
     */
    fun isForcedLogOut(): Boolean

    fun markAsRated()

    fun getLastSyncTime(): Long

    fun setDarkModeEnabled(isDarkMode: Boolean)

    fun setVersionCode(versionCode: Int)

    fun isOnboardingComplete(): Boolean

    /**
     * The returned Set holds each id at most once.
     */
    fun getFavoriteIds(): Set<String>

    fun resetPreferences()

    fun addFavoriteId(id: String)

    fun setFacebookTrackingEnabled(enabled: Boolean)
}
