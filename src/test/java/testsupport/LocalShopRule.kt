package testsupport

import android.preference.PreferenceManager
import android.os.Looper
import app.data.repository.AppPreferencesImpl
import app.network.call.CallResult
import app.usecases.AddOrUpdateProductUseCase
import app.usecases.GetProductUseCase
import de.quatadex.app.domain.models.getShoppingCartOrNull
import de.quatadex.app.data.local.AppRoomDatabase
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.CartRepository
import shopserver.ShopServer

/**
 * The stand-in shop server on the local environment's port, chosen the way the environment chooser stores it,
 * and Koin stopped after each test (App.onCreate starts it anew for every test's application).
 */
class LocalShopRule : ExternalResource() {

    lateinit var server: ShopServer

    override fun before() {
        server = ShopServer().start(8765)
        // Robolectric does not start the manifest's content providers; FirebaseInitProvider would do this.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        // The Facebook keys Secrets reads (AppInitializer sets them on the SDK when MainActivity starts).
        System.setProperty("de.quatadex.app.facebookApplicationId", "100000000000001")
        System.setProperty("de.quatadex.app.facebookClientToken", "local-client-token")
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        AppPreferencesImpl(prefs).setDeviceToken("local")
        // the optional update (the server's version is newer) was just offered, so no job meets its dialog (SplashJobTest does)
        prefs.edit().putLong("key_update_dialog_last_shown", System.currentTimeMillis()).apply()
    }

    override fun after() {
        server.stop()
        stopKoin()
        // the Room database is a process-wide singleton; each test's application is a new process with its own
        // files (not closed here: its background writer may still hold the file lock)
        AppRoomDatabase.instance = null
    }

    /** Runs the main looper, its clock following real time (and waits for background work) until [done] holds, at most [millis]. */
    fun waitUntil(millis: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (true) {
            // the looper's clock goes on with real time, so delay()/postDelayed on the main thread come due
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (done()) return
            check(System.currentTimeMillis() < end) { "condition not reached in $millis ms" }
            Thread.sleep(20)
        }
    }

    /**
     * Puts [amount] of product [id] into the cart through the app's own use cases and waits until the cart holds it
     * (the entry request runs on the repository's own scope: what follows needs the cart it makes).
     */
    fun putInCart(id: String, amount: Int = 1) {
        val koin = GlobalContext.get()
        runBlocking {
            val product = (koin.get<GetProductUseCase>().getProduct(id, null, false) as CallResult.Success).value
            assertTrue(koin.get<AddOrUpdateProductUseCase>().execute(product, amount, null, null) is CallResult.Success)
        }
        waitUntil { koin.get<CartRepository>().getCartState().getShoppingCartOrNull()?.entryGroups.orEmpty().any { g -> g.entries.any { it.productId == id } } }
    }
}

/**
 * The SDK keys Secrets reads, for a test class's @BeforeClass (App.onCreate reads them before any rule runs). System
 * properties are JVM-wide and the SDK stand-ins keep their first config, so every test class sets the same values.
 */
fun setSdkKeys() {
    System.setProperty("de.quatadex.app.adjustAppToken", "a1b2c3d4e5f6")
    System.setProperty("de.quatadex.app.exponeaProjectToken", "project-token")
    System.setProperty("de.quatadex.app.exponeaAuthorization", "Token secret")
}
