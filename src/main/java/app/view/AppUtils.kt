package app.view

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.viewpager2.widget.ViewPager2
import app.orders.addresses.AddressUiModel
import de.quatadex.app.domain.models.refactor.Address
import kotlin.jvm.internal.Ref

fun Address.toAddressData(): AddressUiModel {
    return AddressUiModel(
        "$firstName $lastName",
        street,
        city,
        postCode,
        country
    )
}

/**
 * Smoothly scrolls to the specified page by fake-dragging the pager
 * over 300 ms with an accelerate-decelerate interpolator.
 *
 * @param position Scroll to this adapter position.
 */
fun ViewPager2.smoothScrollToPage(position: Int) {
    val interpolator: Interpolator? = AccelerateDecelerateInterpolator()
    // Width is read once; before layout it is zero and the animation moves nothing.
    val width = this.width
    // Pixel offset to travel, e.g. width 1080 from page 1 to page 3 gives 0 to 2160; negative when
    // moving back.
    val animator = ValueAnimator.ofInt(0, (position - currentItem) * width)
    val previousValue = Ref.IntRef()

    animator.addUpdateListener(
        ScrollUpdateListener(
            previousValue,
            this
        ))
    animator.addListener(FakeDragAnimatorListener(this))
    animator.interpolator = interpolator
    animator.duration = 300
    animator.start()
}
