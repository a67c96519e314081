// Stand-in for Koin's module DSL under its obfuscated name (bo.e_2.o = org.koin.dsl.module).
package bo

import org.koin.core.module.Module
import org.koin.dsl.module

object e_2 {
    @JvmStatic
    fun o(moduleDeclaration: (Module) -> Unit): Module = module(createdAtStart = false, moduleDeclaration = moduleDeclaration)
}
