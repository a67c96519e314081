// Stand-in for Koin's ScopeRegistry root scope qualifier under its obfuscated name.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package on

import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry

object a_2 {
    val f: StringQualifier = ScopeRegistry.rootScopeQualifier

    object e {
        fun a(): StringQualifier = ScopeRegistry.rootScopeQualifier
    }
}
