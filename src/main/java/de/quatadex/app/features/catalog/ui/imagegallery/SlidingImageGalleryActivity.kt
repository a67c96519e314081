/*
 * Shows a full-screen image gallery: a swipeable pager with a thumbnail strip, page tabs and left
 * and right arrows. onCreate reads an ImageViewPager payload from the intent and turns its URLs
 * into ImageItem entries, marking the start image as selected. Those entries feed both the pager
 * adapter and a copy in the thumbnail adapter. A page-change callback keeps the thumbnail
 * selection, the strip's scroll position and the arrow visibility in step with the pager.
 * Thumbnail taps and arrow taps move the pager back the other way. The start page is applied last,
 * after everything is wired.
 */
package de.quatadex.app.features.catalog.ui.imagegallery

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2

import base.BaseActivity
import app.images.ImageItem
import app.images.ImagePagerAdapter
import app.images.ImageScreenSource
import app.images.ThumbnailAdapter
import app.view.smoothScrollToPage
import views.setDebouncedClickListener


import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import de.quatadex.app.R
import de.quatadex.app.presentation.ui.common.CenterLayoutManager

internal class SlidingImageGalleryActivity : BaseActivity(R.layout.activity_sliding_image_gallery) {

    /**
     * Intent payload for the gallery. writeToParcel and createFromParcel must write and read the
     * fields in the same order, or the values land in the wrong fields.
     */
    internal data class ImageViewPager(
        val imageUrls: List<String>,
        val title: String?,
        val subTitle: String?,
        val selectedPosition: Int,
        val showThumbnailIndicator: Boolean
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeStringList(imageUrls)
            writeString(title)
            writeString(subTitle)
            writeInt(selectedPosition)
            // The Boolean goes into the parcel as 1 or 0 and is read back as true for any non-zero
            // value.
            writeInt(if (showThumbnailIndicator) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<ImageViewPager> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    ImageViewPager(
                        createStringArrayList(),
                        readString(),
                        readString(),
                        readInt(),
                        readInt() != 0
                    )
                }

                // Filled with nulls, which Parcelable.Creator allows for array slots.
                override fun newArray(size: Int): Array<ImageViewPager?> = Array(size) { null }
            }
        }
    }

    /**
     * These lookups are lazy, so findViewById runs on first use; that is in onCreate, after
     * super.onCreate.
     */
    private val titleTextView by lazy { findViewById<TextView>(R.id.images_title) }
    private val subtitleTextView by lazy { findViewById<TextView>(R.id.images_subtitle) }
    private val imageViewPager by lazy { findViewById<ViewPager2>(R.id.pager) }
    private val thumbnailRecyclerView by lazy { findViewById<RecyclerView>(R.id.pager_thumbnail) }
    private val thumbnailAdapter by lazy { ThumbnailAdapter() }
    private val leftButton by lazy { findViewById<ImageView>(R.id.image_arrow_left) }
    private val rightButton by lazy { findViewById<ImageView>(R.id.image_arrow_right) }
    private val closeButton by lazy { findViewById<ImageButton>(R.id.closeButton) }
    private val layoutManager by lazy { CenterLayoutManager(this) }

    /**
     * This same list instance is handed to the pager adapter, whereas the thumbnail adapter
     * receives a toList copy.
     */
    private val thumbnailItems = mutableListOf<ImageItem>()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // A missing or wrongly typed extra makes this cast throw, and the activity crashes in
        // onCreate.
        val productDetailImages = intent?.extras?.get(IMAGE_URL_EXTRA_KEY) as ImageViewPager
        titleTextView.text = productDetailImages.title.orEmpty()
        subtitleTextView.text = productDetailImages.subTitle.orEmpty()

        thumbnailItems.clear()
        // Example: URLs [a, b, c] with selectedPosition 1 give (a, false), (b, true), (c, false).
        // If selectedPosition is out of range, no item is marked.
        thumbnailItems.addAll(productDetailImages.imageUrls.mapIndexed { index, imageUrl ->
            ImageItem(
                imageUrl,
                index == productDetailImages.selectedPosition
            )
        })
        imageViewPager.adapter =
            ImagePagerAdapter(this, R.layout.slidingimages_layout, thumbnailItems, ImageScreenSource.GALLERY)
        imageViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                thumbnailAdapter.updateSelection(position)
                thumbnailRecyclerView.smoothScrollToPosition(position)

                // With 3 pages, page 0 hides the left arrow and page 2 hides the right arrow. With
                // a single page both are hidden. If there were no adapter, the count would fall
                // back to 1, making page 0 the last.
                leftButton.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
                rightButton.visibility =
                    if (position == (imageViewPager.adapter?.itemCount ?: 1) - 1) View.INVISIBLE else View.VISIBLE
                // each arrow's word (its icon is a plain shape) shows and hides with it
                findViewById<View>(R.id.image_arrow_left_word).visibility = leftButton.visibility
                findViewById<View>(R.id.image_arrow_right_word).visibility = rightButton.visibility
            }
        })

        thumbnailRecyclerView.adapter = thumbnailAdapter
        thumbnailAdapter.onItemClick = { index -> imageViewPager.smoothScrollToPage(index) }
        thumbnailAdapter.submitList(thumbnailItems.toList())
        thumbnailRecyclerView.layoutManager = layoutManager

        (thumbnailRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        // The configure lambda is empty, so the mediator creates one unlabelled tab per page and
        // keeps it synced with the pager.
        val tabLayoutMediator = TabLayoutMediator(tabLayout, imageViewPager) { _, _ -> }
        tabLayoutMediator.attach()

        leftButton.setDebouncedClickListener {
            // The arrow for an edge page is hidden by the page callback, so taps normally stay
            // within 0 until the page count.
            imageViewPager.smoothScrollToPage(imageViewPager.currentItem - 1)
        }
        rightButton.setDebouncedClickListener {
            imageViewPager.smoothScrollToPage(imageViewPager.currentItem + 1)
        }
        // Closes the gallery (account.profile.NavigationClickListener kind 2 does the same).
        closeButton.setOnClickListener { finish() }

        // Applied after the adapter and the callback are in place, so the chosen start page is
        // drawn.
        imageViewPager.setCurrentItem(productDetailImages.selectedPosition, true)

        // When showThumbnailIndicator is false, both the strip and the tabs are GONE and take no
        // layout space.
        thumbnailRecyclerView.visibility = if (productDetailImages.showThumbnailIndicator) View.VISIBLE else View.GONE
        tabLayout.visibility = if (productDetailImages.showThumbnailIndicator) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        getFirebaseTracker().trackScreen(
            "pageType_productPictureGallery",
            this,
        )
        getAdjustTracker().trackPageView("pageType_productPictureGallery")
    }

    companion object {
        /**
         * Callers must store the ImageViewPager payload under this key; onCreate casts whatever
         * value it finds there.
         */
        const val IMAGE_URL_EXTRA_KEY = "productDetails"
    }
}
