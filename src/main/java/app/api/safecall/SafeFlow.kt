/*
 * Re-emits each upstream value downstream wrapped in CallResult.Success, by handing the upstream a
 * private adapter collector; upstream exceptions pass out of collect unwrapped.
 */
package app.api.safecall

import app.network.call.CallResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SafeFlow(private val upstream: Flow<Any>) : Flow<CallResult<Any>> {
    override suspend fun collect(collector: FlowCollector<CallResult<Any>>) {
        upstream.collect(SafeFlowCollector(collector))
    }

    private class SafeFlowCollector(private val collector: FlowCollector<CallResult<Any>>) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            collector.emit(CallResult.Success(value))
        }
    }
}
