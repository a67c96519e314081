// Stand-in for kotlinx.coroutines' launch under its obfuscated name (g_2.b = BuildersKt.launch$default).
package ql

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object g_2 {
    /** launch(context, start, block); a null context is the empty one, start 0 = DEFAULT (the mask is the default-argument mask). */
    @JvmStatic
    fun b(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, CoroutineStart.values()[start], block)
}
