// Stand-in for Firebase Crashlytics (not served): offers the stand-in as a Firebase component, so FirebaseApp.get(FirebaseCrashlytics::class.java) finds it.
package com.google.firebase.crashlytics

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar

class CrashlyticsRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> =
        listOf(Component.builder(FirebaseCrashlytics::class.java).factory { FirebaseCrashlytics.getInstance() }.build())
}
