/*
 * Turns off the top fading edge by reporting zero strength, while the other edges keep
 * NestedScrollView's default.
 */
package de.quatadex.app.presentation.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class TopFadeEdgeScrollView(
    context: Context,
    attrs: AttributeSet?,
) : NestedScrollView(context, attrs) {

    override fun getTopFadingEdgeStrength(): Float = 0f
}
