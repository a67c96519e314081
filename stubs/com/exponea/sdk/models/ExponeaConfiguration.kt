// Stand-in for the Exponea Android SDK (com.exponea.sdk:sdk, not served): the SDK configuration fields the app sets and reads.
package com.exponea.sdk.models

import android.app.NotificationManager

class ExponeaConfiguration(
    var projectToken: String = "",
    var authorization: String? = null,
    var baseURL: String = "https://api.exponea.com",
    var automaticSessionTracking: Boolean = true,
    var pushIcon: Int? = null,
    var pushAccentColor: Int? = null,
    var pushChannelName: String = "Exponea",
    var pushChannelDescription: String = "Notifications",
    var pushChannelId: String = "0",
    var pushNotificationImportance: Int = NotificationManager.IMPORTANCE_DEFAULT,
    var tokenTrackFrequency: TokenFrequency = TokenFrequency.ON_TOKEN_CHANGE
) {
    enum class TokenFrequency { ON_TOKEN_CHANGE, EVERY_LAUNCH, DAILY }
}
