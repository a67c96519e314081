/*
 * Routes a compound button's checked-change event to one of two fragment actions, chosen by the
 * integer type fixed at construction. Type 0 treats the fragment as a notification settings screen
 * and opens the system per-app notification settings for this app, without reading the new checked
 * state. Any other type treats it as a tracking customization screen and passes the checked state
 * to its view model. Each branch casts the stored fragment, so the type must match the fragment
 * class passed in, or the cast throws a ClassCastException.
 */
package app.settings.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.widget.CompoundButton;

import de.quatadex.app.features.account.setting.notifications.NotificationSettingsFragment;
import de.quatadex.app.presentation.base.BaseFragment;
import de.quatadex.app.tracking.TrackingCustomizeFragment;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {

  public final BaseFragment fragment;
  /**
   * Picks the branch in onCheckedChanged: 0 opens notification settings, and any other value
   * forwards the toggle state.
   */
  public final int type;

  public SettingToggleListener(BaseFragment baseFragment, int i) {
    this.type = i;
    this.fragment = baseFragment;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
    int i = this.type;
    BaseFragment baseFragment = this.fragment;
    switch (i) {
      case 0:
        NotificationSettingsFragment notificationSettingsFragment =
            (NotificationSettingsFragment) baseFragment;
        Intrinsics.checkNotNullParameter(notificationSettingsFragment, "this$0");
        Intent intent = new Intent();
        String str = null;
        Serializable serializable = null;
        // Android 8+ identifies the app by package extra, older versions by package and uid extras
        if (Build.VERSION.SDK_INT >= 26) {
          intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
          // getContext is null while the fragment is detached, and the package extra is then put
          // as null.
          Context context = notificationSettingsFragment.getContext();
          if (context != null) {
            str = context.getPackageName();
            serializable = str;
          }
          intent.putExtra("android.provider.extra.APP_PACKAGE", str);
        } else {
          intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
          Context context2 = notificationSettingsFragment.getContext();
          intent.putExtra("app_package", context2 == null ? null : context2.getPackageName());
          Context context3 = notificationSettingsFragment.getContext();
          if (context3 != null) {
            ApplicationInfo applicationInfo = context3.getApplicationInfo();
            if (applicationInfo != null) {
              serializable = applicationInfo.uid;
            }
          }
          intent.putExtra("app_uid", serializable);
        }
        // With no context at this point, the intent is built but never started, so the toggle has
        // no visible effect.
        Context context4 = notificationSettingsFragment.getContext();
        if (context4 != null) {
          context4.startActivity(intent);
          return;
        }
        return;
      default:
        TrackingCustomizeFragment trackingCustomizeFragment = (TrackingCustomizeFragment) baseFragment;
        int i3 = TrackingCustomizeFragment.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(trackingCustomizeFragment, "this$0");
        // The switch's new state is passed through unchanged; for example, unchecking it sets
        // tracking enabled to false.
        trackingCustomizeFragment.getViewModel().setTrackingEnabled(z);
        return;
    }
  }
}
