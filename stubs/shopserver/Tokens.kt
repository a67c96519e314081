// Stand-in for the shop's server: issues and checks the customers' tokens (HS256 JWTs with an expiring "exp") and refresh tokens.
package shopserver

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

internal class Tokens(
    /** Lifetime of an access token in seconds (its "exp" is issue time plus this). */
    @Volatile var accessTokenSeconds: Long = 15 * 60,
    /** Lifetime of a refresh token in seconds. */
    @Volatile var refreshTokenSeconds: Long = 30L * 24 * 3600,
    private val clock: () -> Long = { System.currentTimeMillis() / 1000 }
) {
    private val random = SecureRandom()
    private val secret = ByteArray(32).also(random::nextBytes)
    private val encoder = Base64.getUrlEncoder().withoutPadding()
    private val decoder = Base64.getUrlDecoder()

    private class Refresh(val customerId: String, val expiresAt: Long)

    /** Refresh token -> owner; a refresh token is used once and replaced by the next pair. */
    private val refreshTokens = HashMap<String, Refresh>()

    fun now(): Long = clock()

    @Synchronized
    fun issue(customerId: String): JsonObject {
        val issuedAt = clock()
        val header = encoder.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val payload = encoder.encodeToString(
            Json.write(
                linkedMapOf(
                    "sub" to customerId,
                    "iat" to issuedAt,
                    "exp" to issuedAt + accessTokenSeconds,
                    "jti" to randomId()
                )
            ).toByteArray()
        )
        val token = "$header.$payload.${sign("$header.$payload")}"
        val refresh = randomId() + randomId()
        refreshTokens[refresh] = Refresh(customerId, issuedAt + refreshTokenSeconds)
        return linkedMapOf("token" to token, "refresh" to refresh)
    }

    /** The customer id of a valid, unexpired access token, or null. */
    @Synchronized
    fun customerOf(token: String?): String? {
        val parts = token?.trim()?.split(".") ?: return null
        if (parts.size != 3) return null
        val expected = sign("${parts[0]}.${parts[1]}")
        if (!MessageDigest.isEqual(expected.toByteArray(), parts[2].toByteArray())) return null
        val payload = runCatching { Json.parse(String(decoder.decode(parts[1]), Charsets.UTF_8)) }.getOrNull()
        @Suppress("UNCHECKED_CAST")
        val claims = payload as? JsonObject ?: return null
        val exp = claims.num("exp")?.toLong() ?: return null
        val customerId = claims.str("sub") ?: return null
        if (exp <= clock()) return null
        return customerId
    }

    /** Swaps a refresh token for a new pair; null when it is unknown, used or expired. */
    @Synchronized
    fun refresh(refreshToken: String?): JsonObject? {
        val entry = refreshTokens.remove(refreshToken ?: return null) ?: return null
        if (entry.expiresAt <= clock()) return null
        return issue(entry.customerId)
    }

    /** Drops the refresh tokens of a deleted account (its access tokens then name no customer). */
    @Synchronized
    fun forget(customerId: String) {
        refreshTokens.entries.removeIf { it.value.customerId == customerId }
    }

    private fun sign(data: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(secret, "HmacSHA256"))
        return encoder.encodeToString(mac.doFinal(data.toByteArray()))
    }

    private fun randomId(): String = ByteArray(12).also(random::nextBytes).let(encoder::encodeToString)
}
