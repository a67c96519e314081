package de.quatadex.app.secrets

/**
 * The SDK keys of the app (Adjust, Exponea, Facebook) for the app id [packageName]. The keys are
 * not part of the sources: each is read from the system property "<packageName>.<name>", and is
 * empty when that is not set.
 */
class Secrets(private val packageName: String) {

    fun adjustAppToken(): String = read("adjustAppToken")

    fun exponeaAuthorization(): String = read("exponeaAuthorization")

    fun exponeaProjectToken(): String = read("exponeaProjectToken")

    fun getApplicationId(): String = read("facebookApplicationId")

    fun getClientToken(): String = read("facebookClientToken")

    // HTTP basic auth of the web checkout (CartCheckoutFragment), read like the keys above.
    val webUser: String
        get() = read("webUser")

    val webPassword: String
        get() = read("webPassword")

    private fun read(name: String): String = System.getProperty("$packageName.$name").orEmpty()
}
