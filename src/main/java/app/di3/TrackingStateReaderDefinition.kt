/*
 * Builds TrackingStateReader for Koin from four tracker dependencies resolved by type from the
 * scope; if any one tracker is unregistered, creating the reader throws.
 */
package app.di3

import mn.a_2
import org.koin.core.scope.Scope
import tracking2.TrackingStateReader

object TrackingStateReaderDefinition : Function2<Scope, a_2, TrackingStateReader> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): TrackingStateReader {
        return TrackingStateReader(
            trackerFirebase = scope.get(),
            trackerAdjust = scope.get(),
            trackerExponea = scope.get(),
            trackerFacebook = scope.get(),
        )
    }
}
