// Stand-in for com.auth0.android:jwtdecode: decodes a JWT's payload and reads its "exp" claim.
package com.auth0.android.jwt

import org.json.JSONObject
import java.util.Base64
import java.util.Date

class JWT(private val token: String) {

    private val payload: JSONObject = decodePayload(token)

    /** The "exp" claim (seconds since the epoch) as a Date, or null when the token has none. */
    val expiresAt: Date?
        get() = if (payload.has("exp")) Date(payload.getLong("exp") * 1000L) else null

    override fun toString(): String = token

    private companion object {
        fun decodePayload(token: String): JSONObject {
            val parts = token.split(".")
            if (parts.size != 3) {
                throw DecodeException("The token was expected to have 3 parts, but got ${parts.size}.")
            }
            return try {
                JSONObject(String(Base64.getUrlDecoder().decode(parts[1]), Charsets.UTF_8))
            } catch (e: Exception) {
                throw DecodeException("The token's payload could not be decoded.", e)
            }
        }
    }
}

class DecodeException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
