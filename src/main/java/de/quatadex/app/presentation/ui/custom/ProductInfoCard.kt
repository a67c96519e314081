/*
 * Shows a product card that expands and collapses through a MotionLayout. The card has a header,
 * an optional content title, details text, a row of hazard icons and a list of document entries.
 * The init block inflates the layout, checks that all expected child views exist, keeps the ones
 * it changes in binding and listens for finished transitions. The ExpandStateListener learns the
 * expand state in two ways: setState animates and the listener fires when the transition
 * completes, while toggleExpanded jumps and notifies at once. The icon and document setters
 * rebuild their containers from scratch on each call.
 */
package de.quatadex.app.presentation.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.holder.ProductInfoCardBinding
import app.binding.holder.SmallIconItemBinding
import de.quatadex.app.R
import de.quatadex.app.domain.models.HazardousGoodInformation
import de.quatadex.app.domain.models.Product
import app.cursors.ItemDocumentBinding

class ProductInfoCard(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, DEFAULT_VALUE) {

    private var expandStateListener: ExpandStateListener? = null

    val binding: ProductInfoCardBinding

    init {
        val v = LayoutInflater.from(context)
            .inflate(
                R.layout.customview_product_info_card,
                this,
                false
            )

        addView(v)

        // Several views, this one included, are only checked for presence and not kept; the layout
        // must still contain them or construction throws.
        v.findViewById<ImageView>(R.id.iv_info_icon) ?: throw NullPointerException(
            "Missing required view with ID: "
                + v.resources.getResourceName(R.id.iv_info_icon)
        )
        val motionLayout = v.findViewById<MotionLayout>(R.id.ml_container)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                    + v.resources.getResourceName(R.id.ml_container)
            )
        v.findViewById<HorizontalScrollView>(R.id.sv_pdf) ?: throw NullPointerException(
            "Missing required view with ID: "
                + v.resources.getResourceName(R.id.sv_pdf)
        )
        val contentDetails = v.findViewById<TextView>(R.id.tv_content_details)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                    + v.resources.getResourceName(R.id.tv_content_details)
            )
        val contentTitle = v.findViewById<TextView>(R.id.tv_content_title) ?: throw NullPointerException(
            "Missing required view with ID: "
                + v.resources.getResourceName(R.id.tv_content_title)
        )
        val headerTitle = v.findViewById<TextView>(R.id.tv_header_title) ?: throw NullPointerException(
            "Missing required view with ID: "
                + v.resources.getResourceName(R.id.tv_header_title)
        )
        v.findViewById<ConstraintLayout>(R.id.v_content) ?: throw NullPointerException(
            "Missing required view with ID: "
                + v.resources.getResourceName(R.id.v_content)
        )
        v.findViewById<ConstraintLayout>(R.id.v_header) ?: throw NullPointerException(
            "Missing required view with ID: "
                + v.resources.getResourceName(R.id.v_header)
        )
        val icons = v.findViewById<LinearLayout>(R.id.v_icons) ?: throw NullPointerException(
            "Missing required view with ID: "
                + v.resources.getResourceName(R.id.v_icons)
        )
        val pdfContainer = v.findViewById<LinearLayout>(R.id.v_pdf_container) ?: throw NullPointerException(
            "Missing required view with ID: "
                + v.resources.getResourceName(R.id.v_pdf_container)
        )
        v.findViewById<Space>(R.id.v_space) ?: throw NullPointerException(
            "Missing required view with ID: "
                + v.resources.getResourceName(R.id.v_space)
        )

        binding = ProductInfoCardBinding(
            motionLayout,
            contentDetails,
            contentTitle,
            headerTitle,
            icons,
            pdfContainer
        )

        // Only completion is handled; the start, progress and trigger callbacks are ignored.
        binding.motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) = Unit

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) = Unit

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // Any state other than the end state counts as collapsed, so stopping at the start
                // state or at some other state both report COLLAPSED.
                val state = if (currentId == binding.motionLayout.endState) {
                    ExpandState.EXPANDED
                } else {
                    ExpandState.COLLAPSED
                }
                expandStateListener?.onExpandStateChanged(state)
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) = Unit
        })
    }

    fun setState(state: ExpandState) {
        when (state) {
            // These animate from the current position; the listener learns the result only once
            // the transition completes.
            ExpandState.EXPANDED -> binding.motionLayout.transitionToEnd()
            ExpandState.COLLAPSED -> binding.motionLayout.transitionToStart()
        }
    }

    fun setHeaderAndContent(header: String?, details: String?, title: String?) {
        binding.headerTitle.text = header
        // Comparing with true turns a null title into false, so the title view shows only for a
        // non-null, non-empty string.
        binding.contentTitle.isVisible = true == title?.isNotEmpty()
        binding.contentTitle.text = title
        binding.contentDetails.text = details
    }

    fun setIcons(icons: ArrayList<HazardousGoodInformation.HazardousGoodIconUiModel>?) {
        val iconContainer = binding.icons
        // Old views are removed first, so repeated calls replace the icons instead of adding to
        // them.
        iconContainer.removeAllViews()
        // Null and empty lists both hide the container; a list of three items adds three icon
        // views in list order.
        iconContainer.isVisible = true == icons?.isNotEmpty()
        icons?.forEach {
            val iconBinding =
                SmallIconItemBinding.inflate(LayoutInflater.from(iconContainer.context), binding.icons)
            iconBinding.icon.setImageResource(it.icon)
            iconContainer.addView(iconBinding.root)
        }
    }

    fun showDocuments(documents: List<Product.Document>?, onDocumentClick: (Product.Document) -> Unit) {
        val pdfContainer = binding.pdfContainer
        pdfContainer.removeAllViews()
        // Unlike the icon row, the document container stays visible when the list is null or
        // empty; it is just left with no children.
        documents?.forEach { document ->
            val documentBinding =
                ItemDocumentBinding.inflate(LayoutInflater.from(pdfContainer.context), binding.pdfContainer)
            documentBinding.txtTitle.text = document.title
            // Each item's click handler captures its own document, so a tap reports the entry that
            // was tapped.
            documentBinding.layoutContainer.setOnClickListener { onDocumentClick(document) }
            pdfContainer.addView(documentBinding.layoutContainer)
        }
    }

    /**
     * Jumps between the motion layout's start and end states without animating.
     */
    fun toggleExpanded() {
        val motionLayout = binding.motionLayout
        // Only the exact end state toggles to the start; from the start or any other state the
        // card goes to the end. At the end state, for example, it jumps to the start and reports
        // COLLAPSED.
        val newState = if (motionLayout.currentState == motionLayout.endState) {
            motionLayout.startState
        } else {
            motionLayout.endState
        }
        motionLayout.jumpToState(newState)
        // The listener is notified here directly with the state just chosen, without waiting on a
        // transition callback.
        expandStateListener?.onExpandStateChanged(
            if (newState == motionLayout.endState) ExpandState.EXPANDED else ExpandState.COLLAPSED
        )
    }

    /**
     * Passing null stops further notifications.
     */
    fun setExpandStateListener(expandStateListener: ExpandStateListener?) {
        this.expandStateListener = expandStateListener
    }

    interface ExpandStateListener {
        fun onExpandStateChanged(state: ExpandState)
    }

    enum class ExpandState { EXPANDED, COLLAPSED }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
