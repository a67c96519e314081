package monitoring

import app.remoteconfig.RemoteConfig
import app.remoteconfig.RemoteConfigClient
import app.remoteconfig.RemoteConfigHolder
import app.remoteconfig.RemoteConfigImpl
import org.koin.dsl.module

/**
 * Firebase Remote Config and the holders through which screens and view models read its flags.
 */
val monitoringModule = module {
    single<RemoteConfig> { RemoteConfigImpl() }
    factory { RemoteConfigHolder(get()) }
    factory { RemoteConfigClient(get()) }
}
