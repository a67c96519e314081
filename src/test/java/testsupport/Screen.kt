package testsupport

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

/**
 * What a user can see and tap, checked on the laid-out window: the view is shown, has a size, its centre lies inside
 * its window (not clipped away by a parent or scrolled off), no view drawn after it covers that centre, and a text view
 * has a text. Fails with the view's id otherwise; returns the view.
 */
fun <V : View> V.assertOnScreen(): V {
    val name = if (id != View.NO_ID) resources.getResourceEntryName(id) else javaClass.simpleName
    check(isShown) { "$name is not shown" }
    check(width > 0 && height > 0) { "$name is ${width}x$height px" }
    val visible = Rect()
    val at = IntArray(2).also(::getLocationInWindow)
    val x = at[0] + width / 2
    val y = at[1] + height / 2
    check(getGlobalVisibleRect(visible) && visible.contains(x, y) && x < rootView.width && y < rootView.height) {
        "$name (${width}x$height px at ${at[0]},${at[1]}) is outside its window or clipped: visible $visible"
    }
    coveringView(this, x, y)?.let { cover ->
        val coverName = if (cover.id != View.NO_ID) cover.resources.getResourceEntryName(cover.id) else cover.javaClass.simpleName
        error("$name is covered at its centre by $coverName")
    }
    if (this is TextView) check(text.isNotBlank() || !hint.isNullOrBlank()) { "$name shows no text" }
    return this
}

/** Taps the view as a user does: only where the window shows it. */
fun View.tap() {
    assertOnScreen().performClick()
}

private fun coveringView(target: View, x: Int, y: Int): View? {
    var above: View = target
    var parent = target.parent as? ViewGroup
    while (parent != null) {
        // the children drawn after the one that holds the target lie above it
        for (i in parent.indexOfChild(above) + 1 until parent.childCount) {
            drawnAt(parent.getChildAt(i), x, y)?.let { return it }
        }
        above = parent
        parent = parent.parent as? ViewGroup
    }
    return null
}

private fun drawnAt(view: View, x: Int, y: Int): View? {
    if (view.visibility != View.VISIBLE || view.alpha == 0f) return null
    val at = IntArray(2).also(view::getLocationInWindow)
    if (x < at[0] || y < at[1] || x >= at[0] + view.width || y >= at[1] + view.height) return null
    if (view.background != null || view.isClickable) return view
    return when (view) {
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { drawnAt(view.getChildAt(it), x, y) }
        is TextView -> view.takeIf { it.text.isNotEmpty() }
        is ImageView -> view.takeIf { it.drawable != null }
        else -> view.takeIf { it.javaClass != View::class.java }
    }
}
