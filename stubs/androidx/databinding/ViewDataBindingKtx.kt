// Stand-in for androidx.databinding:databinding-ktx: a binding variable that is a Flow rebinds on each value while the lifecycle owner is started.
package androidx.databinding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

object ViewDataBindingKtx {

    @JvmStatic
    fun updateStateFlowRegistration(viewDataBinding: ViewDataBinding, localFieldId: Int, observable: Flow<*>?): Boolean =
        viewDataBinding.updateRegistration(localFieldId, observable) { binding, fieldId -> StateFlowListener(binding, fieldId) }

    internal class StateFlowListener(binding: ViewDataBinding, localFieldId: Int) :
        ViewDataBinding.FieldListener(binding, localFieldId) {
        /**
         * The library keeps the lifecycle owner through a weak reference, whereas this listener
         * holds it strongly until it is replaced.
         */
        private var owner: LifecycleOwner? = null
        private var job: Job? = null

        override fun addListener(target: Any) {
            val lifecycleOwner = owner ?: return
            startCollection(lifecycleOwner, target as Flow<*>)
        }

        override fun removeListener(target: Any) {
            job?.cancel()
            job = null
        }

        override fun setLifecycleOwner(owner: LifecycleOwner?) {
            if (this.owner === owner) return
            job?.cancel()
            job = null
            this.owner = owner
            val flow = target as Flow<*>?
            if (owner != null && flow != null) startCollection(owner, flow)
        }

        private fun startCollection(owner: LifecycleOwner, flow: Flow<*>) {
            job?.cancel()
            job = owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    flow.collect { changed(0) }
                }
            }
        }
    }
}
