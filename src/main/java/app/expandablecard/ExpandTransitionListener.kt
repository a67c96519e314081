/*
 * Forwards each Int callback, ignoring its value, to the card's expandStateListener, if set.
 */
package app.expandablecard


internal class ExpandTransitionListener(
    private val view: ExpandableInfoCardView
) : Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        view.expandStateListener?.onExpandStateChanged()
    }
}
