/*
 * Chooses a screen-size strategy once, by SDK level, and exposes it through the companion's
 * sizeProvider. From API 30 the subclass measures the current window's bounds. Below API 30 the
 * base class reads the default display's real metrics, and falls back to system resources when no
 * display is returned.
 */
package app.common.ui

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.util.Size
import android.view.WindowManager
import androidx.annotation.RequiresApi

class DisplayUtils {
    companion object {
        private val instance: DisplayUtils? = null

        val sizeProvider: LegacyDisplaySizeProvider =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ApiThirtyDisplaySizeProvider()
            else LegacyDisplaySizeProvider()
    }

    open class LegacyDisplaySizeProvider {
        open fun getScreenSize(context: Context): Size {
            val wm = context.getSystemService(WindowManager::class.java)
            val display = wm.defaultDisplay

            val metrics = if (display != null) {
                DisplayMetrics().also {
                    display.getRealMetrics(it)
                }
            } else {
                Resources.getSystem().displayMetrics
            }

            return Size(metrics.widthPixels, metrics.heightPixels)
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    class ApiThirtyDisplaySizeProvider : LegacyDisplaySizeProvider() {
        override fun getScreenSize(ctx: Context): Size {
            // These bounds belong to the current window and include system bars, so in
            // multi-window mode they can be smaller than the display.
            val metrics = ctx.getSystemService(WindowManager::class.java).currentWindowMetrics
            return Size(metrics.bounds.width(), metrics.bounds.height())
        }
    }
}
