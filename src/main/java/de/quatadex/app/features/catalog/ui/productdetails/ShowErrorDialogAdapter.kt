/*
 * Forwards each Throwable to the fragment's showErrorDialog, so it can serve as a (Throwable) ->
 * Unit callback.
 */
package de.quatadex.app.features.catalog.ui.productdetails

internal class ShowErrorDialogAdapter(private val receiver: ProductDetailsFragment) : Function1<Throwable, Unit> {
    public final override fun invoke(p1: Throwable) {
        receiver.showErrorDialog(p1)
    }
}
