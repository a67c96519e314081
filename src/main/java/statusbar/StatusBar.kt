package statusbar

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

/** Light status bar = dark icons on a light bar; otherwise light icons. */
fun setStatusBarLight(activity: Activity, light: Boolean) {
    WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = light
}
