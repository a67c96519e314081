package de.quatadex.app

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.exponea.sdk.Exponea
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.network.call.CallResult
import kotlinx.coroutines.runBlocking
import parcel.ParcelRepository
import retrofit2.Retrofit
import testsupport.LocalShopRule

/** J1: App.onCreate starts Koin with its modules, then Adjust, Exponea, Firebase Messaging and the push channel. */
@RunWith(RobolectricTestRunner::class)
class AppStartJobTest {

    @get:Rule
    val shop = LocalShopRule()

    companion object {
        /** The SDK keys Secrets reads for the app id. */
        @BeforeClass
        @JvmStatic
        fun keys() {
            testsupport.setSdkKeys()
        }
    }

    @Test
    fun startWiresKoinAndTheSdks() {
        val application = RuntimeEnvironment.getApplication() as App
        val koin = GlobalContext.get()

        // Repositories, network services and view models the screens ask for.
        listOf(
            repository.CustomerRepository::class, repository.ProductRepository::class, repository.CartRepository::class,
            repository.ShippingRepository::class, repository.CarCatalogRepository::class, repository.TokenRepository::class,
            repository.FilterRepository::class, repository.WishListRepository::class, repository.AppSettingsStore::class,
            repository.UserPreferences::class, parcel.ParcelRepository::class,
            api.CatalogApi::class, api.CarsApi::class, api.ShoppingCartApi::class, api.ParcelApi::class,
            app.network.CustomerApi::class, de.quatadex.app.features.wishlist.framework.WishlistApi::class,
            de.quatadex.app.presentation.ui.splash.SplashScreenViewModel::class,
            de.quatadex.app.presentation.ui.environments.EnvironmentChooserViewModel::class,
            MainActivityViewModel::class,
            de.quatadex.app.features.catalog.ui.suggestions.SuggestionsViewModel::class,
        ).forEach { type -> assertNotNull(type.simpleName, koin.get<Any>(type)) }

        // The parcel-tracking service goes to the selected environment's host, here the local shop server.
        val parcelLabs = koin.get<Retrofit>(named("ParcelLabs"))
        assertEquals("http://127.0.0.1:8765/", parcelLabs.baseUrl().toString())

        assertEquals("a1b2c3d4e5f6", Adjust.config!!.appToken)
        assertEquals(AdjustConfig.ENVIRONMENT_PRODUCTION, Adjust.config!!.environment)
        val exponea = Exponea.configuration!!
        assertEquals("project-token", exponea.projectToken)
        assertEquals(application.getColor(R.color.colorPrimary), exponea.pushAccentColor)

        // The Firebase token reaches Exponea once the main looper runs its listener.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FirebaseMessaging.getInstance().token.result, Exponea.pushToken)

        val notifications = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = notifications.getNotificationChannel(exponea.pushChannelId)
        assertEquals(exponea.pushChannelName, channel.name.toString())
    }

    /** Parcel tracking asks the selected environment's host: the local shop server answers an unknown order with no parcels. */
    @Test
    fun parcelTrackingFollowsTheSelectedEnvironment() {
        val parcels = runBlocking { GlobalContext.get().get<ParcelRepository>().fetchParcels("QX0000000") }
        assertEquals(emptyList<Any>(), (parcels as CallResult.Success).value)
    }
}
