// Stand-in for Koin's BeanDefinition under its obfuscated name; kind is the enum ordinal + 1.
package hn

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

fun <T> a_2(scopeQualifier: Qualifier, primaryType: KClass<*>, qualifier: Qualifier?, definition: Definition<T>, kind: Int): BeanDefinition<T> =
    BeanDefinition(scopeQualifier, primaryType, qualifier, definition, Kind.values()[kind - 1])
