package de.quatadex.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import de.quatadex.app.splash.SplashActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.assertOnScreen
import java.io.File
import java.time.Duration

/**
 * Not a test (mvn test skips it): starts the app the way the launcher does, from the real App and manifest against the
 * stand-in shop server, steps from SplashActivity to MainActivity and saves a PNG of each screen it shows (the splash
 * screen and the four tabs) into target/screenshots/, each once its content is on screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
class ScreenshotsRun {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    private val dir = File("target/screenshots").apply { mkdirs() }

    @Test
    fun startTheAppAndSaveEachScreen() {
        // notifications allowed, so no system permission dialog is asked for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        save(splash, "0-splash") { shows(splash, R.id.splash_progressbar) }
        shop.waitUntil(15000) { shadowOf(splash).peekNextStartedActivity() != null }

        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        fun destination(container: Int) = (main.supportFragmentManager.findFragmentById(container) as? NavHostFragment)
            ?.navController?.currentDestination?.id
        fun shows(id: Int) = shows(main, id)
        // each tab, its screen, and the content that screen shows once it has loaded
        val tabs = listOf(
            Triple(R.id.catalog, R.id.container_dashboard, R.id.fragment_dashboard) to
                ("1-shop" to { shows(R.id.dashboard_promotions_recyclerview) && shows(R.id.dashboard_categories_recyclerview) }),
            Triple(R.id.cart, R.id.container_cart, R.id.fragment_cart) to
                ("2-cart" to { shows(R.id.empty_cart_title) || shows(R.id.cart_checkout_sheet) }),
            Triple(R.id.wishlist, R.id.container_wishlist, R.id.wishlistFragment) to
                ("3-wishlist" to { shows(R.id.wishlist_empty_state) || shows(R.id.wishlist_recycler_view) }),
            Triple(R.id.account, R.id.container_account, R.id.accountDashboardFragment) to
                ("4-account" to { shows(R.id.account_setting_item) })
        )
        for ((tab, screen) in tabs) {
            main.binding.bottomNav.selectedItemId = tab.first
            shop.waitUntil(10000) { destination(tab.second) == tab.third }
            save(main, screen.first, screen.second)
        }
        println("Screenshots saved in ${dir.absolutePath}")
    }

    /** The view with [id] in the activity's window is on screen (a list: its first row). */
    private fun shows(activity: Activity, id: Int): Boolean {
        val view = activity.findViewById<View>(id) ?: return false
        val shown = if (view is RecyclerView) view.getChildAt(0) ?: return false else view
        return runCatching { shown.assertOnScreen() }.isSuccess
    }

    /** Lets the screen load its data from the server until it shows its [content], then draws its window into a PNG. */
    private fun save(activity: Activity, name: String, content: () -> Boolean) {
        shop.waitUntil(15000, content)
        // one more frame, so what came with the content is laid out too
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
