/*
 * Builds a new Moshi instance on each call, adding KotlinJsonAdapterFactory so Kotlin classes
 * without generated adapters are handled by reflection.
 */
package app.di3

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import mn.a_2
import org.koin.core.scope.Scope

object MoshiDefinition : Function2<Scope, a_2, Moshi> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): Moshi {
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }
}
