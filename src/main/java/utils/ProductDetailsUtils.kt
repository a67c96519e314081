package utils

import androidx.viewpager2.widget.ViewPager2
import app.view.AppUtils
import app.view.smoothScrollToPage

/** Logs a failure the screen caught (AppUtils.failure). */
fun failure(throwable: Throwable) = AppUtils.failure(throwable)

/** Scrolls the pager to the page with an animation (app.view.smoothScrollToPage). */
fun ViewPager2.setCurrentItemSmoothly(position: Int) = smoothScrollToPage(position)
