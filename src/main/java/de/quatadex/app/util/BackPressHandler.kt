package de.quatadex.app.util

import screens.BackPressable

/**
 * A screen that handles the back press itself: [isReady] returns true when it consumed it. It is
 * MainActivity's [BackPressable] under the name the screens use.
 */
interface BackPressHandler : BackPressable {
    fun isReady(): Boolean

    override fun onBackPressed(): Boolean = isReady()
}
