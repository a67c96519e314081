/*
 * Starts the app process: onCreate starts Koin with the full module list and sets the global hook.
 * It then initializes the Adjust and Exponea SDKs with keys from the injected Secrets, asks
 * Firebase Messaging for the push token, and on Android O and later creates the notification
 * channel described by the Exponea configuration. The injected properties resolve through Koin on
 * first read, so onCreate has to start Koin before touching them. The GarageActions members return
 * fixed strings and a build-flag check, and their two mutators do nothing.
 */
package de.quatadex.app

import app.account.di.AccountModuleHolder.accountModule
import app.common.ui.GarageActions
import analytics.AdjustActivityCallbacks
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import carselector.carSelectorModule
import di.cart.cartModule
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.exponea.sdk.Exponea
import com.exponea.sdk.models.ExponeaConfiguration
import com.exponea.sdk.models.FlushMode
import com.exponea.sdk.models.FlushPeriod
import com.google.firebase.messaging.FirebaseMessaging
import app.di2.MainModule
import app.di3.AppModules
import app.di3.AppModules.coreModule
import app.di3.AppModules.dataModule
import app.di3.AppModules.extraModule
import app.di3.AppModules.repositoryModule
import app.di3.appModule
import de.quatadex.app.secrets.Secrets
import de.viewModelModule
import defaults.DefaultHooks
import app.listeners.prepareExponea
import xe.garageModule
import hooks.GlobalHooks
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import monitoring.monitoringModule
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import push.PushTokenListener
import search.searchModule
import app.init.CustomerTrackingHelper
import app.wiring.wishlistModule

class App : Application(), GarageActions {
    override fun getLabel(): String = "2.20.2-265"

    /**
     * True only for a build flagged as production and not as dev; both flags come from
     * BuildConfig.
     */
    override fun isSelected(): Boolean = !BuildConfig.isDevBuild && BuildConfig.isProdBuild

    override fun getSelectedId(): String = "2.20.2"

    override fun clearSelection() {}

    override fun select() {}

    internal val coreService: CustomerTrackingHelper by inject()

    /**
     * Lazy Koin lookup that is first read when building the Adjust config, after startKoin has
     * run; reading it earlier throws because no Koin context exists yet.
     */
    val secrets: Secrets by inject()

    override fun onCreate() {
        super.onCreate()
        // Must come right after super.onCreate; androidContext makes this Application available to
        // the module definitions.
        startKoin {
            androidLogger(Level.INFO)
            androidContext(this@App)
            modules(
                listOf(
                    coreModule,
                    appModule,
                    dataModule,
                    AppModules.viewModelModule,
                    extraModule,
                    repositoryModule,
                    searchModule,
                    carSelectorModule,
                    viewModelModule,
                    cartModule,
                    garageModule,
                    accountModule,
                    wishlistModule,
                    searchModule,
                    monitoringModule,
                    MainModule
                )
            )
        }
        GlobalHooks.hook = DefaultHooks.hook

        val config = AdjustConfig(
            this,
            secrets.adjustAppToken(),
            AdjustConfig.ENVIRONMENT_PRODUCTION
        )
        config.setLogLevel(LogLevel.VERBOSE)
        Adjust.onCreate(config)
        registerActivityLifecycleCallbacks(AdjustActivityCallbacks())


        val exponeaConfiguration = ExponeaConfiguration()
        // Authorization and project token come from Secrets. Every configuration field and the
        // Exponea-wide settings below are set before Exponea.init, which takes this configuration.
        exponeaConfiguration.authorization = secrets.exponeaAuthorization()
        exponeaConfiguration.projectToken = secrets.exponeaProjectToken()
        exponeaConfiguration.baseURL = "https://api.exponea.com"
        exponeaConfiguration.pushIcon = R.drawable.ic_push_notification
        exponeaConfiguration.pushAccentColor = getColor(R.color.colorPrimary)
        Exponea.checkPushSetup = false
        exponeaConfiguration.automaticSessionTracking = true
        exponeaConfiguration.tokenTrackFrequency = ExponeaConfiguration.TokenFrequency.EVERY_LAUNCH
        Exponea.flushMode = FlushMode.IMMEDIATE
        Exponea.flushPeriod = FlushPeriod(1, TimeUnit.MINUTES)
        Exponea.init(this, exponeaConfiguration)
        // Dispatchers.Main posts the block rather than running it inline, so prepareExponea starts
        // only after onCreate returns; the scope is not kept, so nothing cancels it.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            prepareExponea(this@App)
        }

        // The token arrives asynchronously; PushTokenListener gets the completed task whether it
        // succeeded or failed.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(
            PushTokenListener(this)
        )

        // Read back from the configuration passed to Exponea.init; none of these four were set
        // above, so they hold the configuration's defaults.
        val channelId: String? = exponeaConfiguration.pushChannelId
        val channelName: String? = exponeaConfiguration.pushChannelName
        val channelDescription: String? = exponeaConfiguration.pushChannelDescription
        val channelImportance: Int = exponeaConfiguration.pushNotificationImportance

        // Notification channel used for Exponea push messages
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // createNotificationChannel with an existing id updates that channel instead of adding
            // another, so doing this on every launch keeps one channel.
            val mChannel =
                NotificationChannel(channelId, channelName, channelImportance)
            mChannel.description = channelDescription
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    companion object {
        const val defaultInt = 0
    }
}
