/*
 * Lists login and registration page types, each with a key and a tracking name, and turns a
 * possibly null key string into a type, falling back to ACCOUNT_LOGIN.
 */
package app.pagetype

import android.annotation.SuppressLint

enum class PageType(val key: String, val trackingName: String) {
    ACCOUNT_LOGIN("ACCOUNT_LOGIN", "pageType_loginPage"),
    ACCOUNT_REGISTRATION("ACCOUNT_REGISTRATION", "pageType_registrationPage"),
    HOME_LOGIN("HOME_LOGIN", "pageType_homepage_loginPage"),
    CART_LOGIN("CART_LOGIN", "pageType_cart_loginPage"),
    WISHLIST_LOGIN("WISHLIST_LOGIN", "pageType_wishlist_loginPage"),
    HOME_REGISTRATION("HOME_REGISTRATION", "pageType_homepage_registrationPage"),
    CART_REGISTRATION("CART_REGISTRATION", "pageType_cart_registrationPage"),
    WISHLIST_REGISTRATION("WISHLIST_REGISTRATION", "pageType_wishlist_registrationPage");

    class PageTypeLookup {
        /**
         * The key is uppercased before matching, so "cart_login" gives CART_LOGIN. Null or an
         * unknown key such as "CHECKOUT" gives ACCOUNT_LOGIN.
         */
        @SuppressLint("DefaultLocale")
        fun fromKey(key: String?): PageType {
            val result = key?.run {
                BY_KEY[uppercase()] ?: ACCOUNT_LOGIN
            }
            return result ?: ACCOUNT_LOGIN
        }
    }

    companion object {
        private val BY_KEY = values().associateBy { it.key }
        val LOOKUP = PageTypeLookup()
    }
}
