/*
 * Builds a toolbar from a layout holding a back button, a title, search and filter icons and a
 * text action on the right, styled from XML attributes. The init block reads the AppToolbar
 * attributes and pushes title, colors and back icon into the inflated views. It then wires each
 * clickable view to a private handler that forwards the tap to its listener. Listeners may be set
 * at any time, since the handlers read them when a tap happens. A navigation click listener set
 * through the standard Toolbar call also serves the back button.
 */
package de.quatadex.app.presentation.ui.custom

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.MaterialToolbar
import de.quatadex.app.R

class AppToolbar(context: Context, attrs: AttributeSet?) : MaterialToolbar(context, attrs, 0) {

    var backListener: BackListener? = null
    var searchIconListener: SearchIconListener? = null
    private var rightActionListener: RightActionListener? = null
    var filterListener: FilterListener? = null

    private var titleText = ""
    private val toolbarView: View
    private var toolbarBackgroundColor: Int = ContextCompat.getColor(context, R.color.white)
    private var titleColor: Int = ContextCompat.getColor(context, R.color.black_out)
    private var backIconTint: Int = ContextCompat.getColor(context, R.color.abbey)

    init {
        // With attachToRoot true, inflate returns this toolbar itself, so toolbarView is this view
        // and the layout's children are added directly to it.
        toolbarView = LayoutInflater.from(context).inflate(R.layout.customview_app_toolbar, this, true)
        // Without attributes none of the styling below runs, so the title text and back icon stay
        // as the layout defines them.
        attrs?.let {
            val ta: TypedArray = context.obtainStyledAttributes(it, R.styleable.AppToolbar, 0, 0)
            try {
                // attribute indices within R.styleable.AppToolbar
                titleText = ta.getString(5) ?: ""
                toolbarBackgroundColor = ta.getColor(2, toolbarBackgroundColor)
                titleColor = ta.getColor(4, titleColor)

                // A missing back icon attribute falls back to the default drawable; mutate gives
                // this instance its own state so the tint does not reach other users of the same
                // drawable.
                val backIcon = (ta.getDrawable(0)
                    ?: AppCompatResources.getDrawable(context, R.drawable.ic_toolbar_back)!!).mutate()
                backIconTint = ta.getColor(1, backIconTint)
                backIcon.setTint(backIconTint)

                val rightActionTextStr = ta.getString(3)
                setRightActionText(rightActionTextStr ?: "")
                setTitle(titleText)
                setTitleVisibility(true)
                setToolbarBackgroundColor(toolbarBackgroundColor)
                setTitleTextColor(titleColor)
                // The right action text takes the title color; there is no separate attribute for
                // it.
                setRightActionTextColor(titleColor)
                setBackIcon(backIcon)
            } finally {
                ta.recycle()
            }
        }
        // Clears the will-not-draw flag so that this view's own onDraw is called.
        setWillNotDraw(false)
        // Mapping of views to handlers: back goes to onCloseClickAction, search to
        // onMenuClickAction, filter to onNavigateClickAction and the right action to
        // onSecondaryClickAction.
        toolbarView.findViewById<View>(R.id.back).setOnClickListener { onCloseClickAction(it) }
        toolbarView.findViewById<View>(R.id.search).setOnClickListener { onMenuClickAction(it) }
        toolbarView.findViewById<View>(R.id.filter).setOnClickListener { onNavigateClickAction(it) }
        toolbarView.findViewById<View>(R.id.right_side_action)
            .setOnClickListener { onSecondaryClickAction(it) }
    }

    // Kotlin callers can't call the property's setter by name; the JVM name avoids a clash with it.
    @JvmName("assignBackListener")
    fun setBackListener(listener: BackListener?) {
        backListener = listener
    }

    /**
     * GONE removes the view from layout, so the remaining items shift into its space instead of
     * leaving a gap; the other visibility setters work the same way.
     */
    fun setBackVisibility(visible: Boolean) {
        if (visible) {
            toolbarView.findViewById<View>(R.id.back).visibility = VISIBLE
        } else {
            toolbarView.findViewById<View>(R.id.back).visibility = GONE
        }
    }

    fun setFilterVisibility(visible: Boolean) {
        if (visible) {
            toolbarView.findViewById<View>(R.id.filter).visibility = VISIBLE
        } else {
            toolbarView.findViewById<View>(R.id.filter).visibility = GONE
        }
    }

    fun setRightActionVisibility(visible: Boolean) {
        if (visible) {
            toolbarView.findViewById<View>(R.id.right_side_action).visibility = VISIBLE
        } else {
            toolbarView.findViewById<View>(R.id.right_side_action).visibility = GONE
        }
    }

    fun setSearchIconVisibility(visible: Boolean) {
        if (visible) {
            toolbarView.findViewById<View>(R.id.search).visibility = VISIBLE
        } else {
            toolbarView.findViewById<View>(R.id.search).visibility = GONE
        }
    }

    fun setTitleVisibility(visible: Boolean) {
        if (visible) {
            toolbarView.findViewById<View>(R.id.toolbarTitle).visibility = VISIBLE
        } else {
            toolbarView.findViewById<View>(R.id.toolbarTitle).visibility = GONE
        }
    }

    fun setBackIcon(backIcon: Drawable) {
        toolbarView.findViewById<ImageView>(R.id.imgBack).setImageDrawable(backIcon)
    }

    fun setOnRightActionListener(rightActionListener: RightActionListener?) {
        this.rightActionListener = rightActionListener
    }

    fun setRightActionText(txt: String) {
        toolbarView.findViewById<TextView>(R.id.right_side_action_txt).setText(txt)
    }

    fun setRightActionTextColor(@ColorInt color: Int) {
        toolbarView.findViewById<TextView>(R.id.right_side_action_txt).setTextColor(color)
    }

    fun setTitle(titleString: String) {
        toolbarView.findViewById<TextView>(R.id.toolbarTitle).text = titleString
    }

    override fun setTitleTextColor(@ColorInt color: Int) {
        toolbarView.findViewById<TextView>(R.id.toolbarTitle).setTextColor(color)
    }

    fun setToolbarBackgroundColor(@ColorInt color: Int) {
        toolbarView.findViewById<View>(R.id.app_toolbar).setBackgroundColor(color)
    }

    // The back view is this toolbar's navigation control: a navigation listener set on the toolbar
    // is called from there when no backListener takes the tap.
    private var navigationListener: OnClickListener? = null

    override fun setNavigationOnClickListener(listener: OnClickListener?) {
        // The listener is handed to the base toolbar as well and kept here so the custom back view
        // can call it.
        super.setNavigationOnClickListener(listener)
        navigationListener = listener
    }

    private fun onCloseClickAction(view: View) {
        // onBackClicked returns Unit, never null, so the navigation listener runs only when
        // backListener is null; with both null the tap does nothing.
        backListener?.onBackClicked() ?: navigationListener?.onClick(view)
    }

    private fun onNavigateClickAction(view: View) {
        filterListener?.onFilterClicked()
    }

    private fun onMenuClickAction(view: View) {
        searchIconListener?.onSearchIconClicked()
    }

    private fun onSecondaryClickAction(view: View) {
        rightActionListener?.onRightActionClicked()
    }

    interface FilterListener {
        fun onFilterClicked()
    }

    interface BackListener {
        fun onBackClicked()
    }

    interface RightActionListener {
        fun onRightActionClicked()
    }

    interface SearchIconListener {
        fun onSearchIconClicked()
    }
}
