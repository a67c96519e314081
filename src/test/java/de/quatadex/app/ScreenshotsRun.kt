package de.quatadex.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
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
import java.io.File

/**
 * Not a test (mvn test skips it): starts the app the way the launcher does, from the real App and manifest against the
 * stand-in shop server, steps from SplashActivity to MainActivity and saves a PNG of each screen it shows (the splash
 * screen and the four tabs) into target/screenshots/.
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
        save(splash, "0-splash")
        shop.waitUntil(15000) { shadowOf(splash).peekNextStartedActivity() != null }

        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        fun destination(container: Int) = (main.supportFragmentManager.findFragmentById(container) as? NavHostFragment)
            ?.navController?.currentDestination?.id
        val tabs = listOf(
            Triple(R.id.catalog, R.id.container_dashboard, R.id.fragment_dashboard) to "1-shop",
            Triple(R.id.cart, R.id.container_cart, R.id.fragment_cart) to "2-cart",
            Triple(R.id.wishlist, R.id.container_wishlist, R.id.wishlistFragment) to "3-wishlist",
            Triple(R.id.account, R.id.container_account, R.id.accountDashboardFragment) to "4-account"
        )
        for ((tab, name) in tabs) {
            main.binding.bottomNav.selectedItemId = tab.first
            shop.waitUntil(10000) { destination(tab.second) == tab.third }
            save(main, name)
        }
        println("Screenshots saved in ${dir.absolutePath}")
    }

    /** Lets the screen load its data from the server for a moment, then draws its window into a PNG. */
    private fun save(activity: Activity, name: String) {
        val end = System.currentTimeMillis() + 2000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
