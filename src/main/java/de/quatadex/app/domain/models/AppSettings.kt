/*
 * Models app settings as nested immutable data: client platform info with an optional update
 * notice, and the user's available car identification methods. Callers look up a method by its
 * type string, usually one of the type constants.
 */
package de.quatadex.app.domain.models

data class AppSettings(
    val clientSettings: ClientSettings?,
    val userSettings: UserSettings?,
) {

    data class ClientSettings(
        val android: Platform
    ) {

        data class Platform(
            val version: String,
            val update: Update?
        ) {

            data class Update(
                val forcedUntil: String?,
                val message: String,
                val updateUrl: String,
            )
        }
    }

    data class UserSettings(
        val availableCarIdentMethods: List<CarIdentMethod>
    ) {

        /**
         * Matches type exactly and case-sensitively; returns the first match when types repeat,
         * and null for an empty list or no match.
         */
        fun getCarIdentMethodForType(type: String): CarIdentMethod? {
            return availableCarIdentMethods.firstOrNull { it.type == type }
        }

        data class CarIdentMethod(
            val type: String,
            val userInfo: UserInfo?,
        ) {

            /**
             * Type values that callers can pass to getCarIdentMethodForType.
             */
            companion object {
                const val TYPE_KBA = "KBA"
                const val TYPE_MANUAL = "MANUAL"
            }

            data class UserInfo(
                val title: String,
                val description: String,
                val imageUrl: String,
            )
        }
    }
}
