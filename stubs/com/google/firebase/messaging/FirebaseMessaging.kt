// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, not served): hands out this install's registration token.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    private var currentToken: String? = null

    /** The token is made on first request and then kept, as FCM keeps one per install. */
    val token: Task<String>
        get() = synchronized(this) {
            val token = currentToken ?: UUID.randomUUID().toString().replace("-", "").also { currentToken = it }
            Tasks.forResult(token)
        }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
