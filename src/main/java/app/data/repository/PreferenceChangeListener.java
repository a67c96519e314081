/*
 * Forwards SharedPreferences change notifications to the owning AppPreferencesImpl by setting its
 * keyChanges to the changed key, but only for six known keys; any other key is dropped.
 */
package app.data.repository;

import android.content.SharedPreferences;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final AppPreferencesImpl owner;

    public PreferenceChangeListener(AppPreferencesImpl appPreferencesImpl) {
        this.owner = appPreferencesImpl;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        AppPreferencesImpl appPreferencesImpl = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appPreferencesImpl, "this$0");
        // Android reports a null key when preferences are cleared; that case publishes nothing.
        if (str != null) {
            // A string switch compares with equals, so only exact, case-sensitive matches are
            // forwarded; "garage" and "user_token" are the values NavigationEventHandler's first
            // branch acts on.
            switch (str) {
                case "garage":
                    appPreferencesImpl.keyChanges.setValue("garage");
                    return;
                case "tracking_active":
                    appPreferencesImpl.keyChanges.setValue("tracking_active");
                    return;
                case "facebook_tracking_active":
                    appPreferencesImpl.keyChanges.setValue("facebook_tracking_active");
                    return;
                case "adjust_tracking_active":
                    appPreferencesImpl.keyChanges.setValue("adjust_tracking_active");
                    return;
                case "exponea_tracking_active":
                    appPreferencesImpl.keyChanges.setValue("exponea_tracking_active");
                    return;
                case "user_token":
                    appPreferencesImpl.keyChanges.setValue("user_token");
                    return;
                default:
                    return;
            }
        }
    }
}
