/*
 * A suspending callback that collects the view model's serviceAlias flow into a RalraVikCollector,
 * so each value emitted while collection runs opens the bottom sheet.
 */
package wishlist

import de.quatadex.app.features.wishlist.presentation.WishListFragment

@Suppress("ClassName")
internal class SetUpViewModelCollectorSuspendLambda(
    private val fragment: WishListFragment
) : suspend () -> Unit {
    override suspend operator fun invoke(): Unit =
        fragment.viewModel().serviceAlias.collect(RalraVikCollector(fragment))
}
