package app.dashboard

import de.quatadex.app.features.catalog.ui.dashboard.DashboardFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class ForcedLogOutCollector(private val fragment: DashboardFragment) : FlowCollector<Boolean> {
    override suspend fun emit(it: Boolean) {
        emitLogOutState(it)
    }

    suspend fun emitLogOutState(it: Boolean) {
        // Waits a second before the forced log-out view is made visible
        if (it) {
            delay(1000)
        }
        fragment.setForcedLogOutVisible(it)
    }
}
