// Stand-in for Koin's Module under its obfuscated name: a = _createdAtStart, c = eagerInstances.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ln

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

typealias a_2 = Module

val Module.a: Boolean get() = _createdAtStart

fun Module.a(): Boolean = _createdAtStart

val Module.c: HashSet<SingleInstanceFactory<*>> get() = eagerInstances

fun Module.c(instanceFactory: SingleInstanceFactory<*>) = prepareForCreationAtStart(instanceFactory)
