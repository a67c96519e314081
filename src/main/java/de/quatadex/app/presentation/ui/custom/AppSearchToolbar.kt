/*
 * Builds a toolbar with a back button and a search field from a layout, and turns their events
 * into calls on two optional listeners. The init block inflates the layout and checks that the
 * required child views exist. It then wraps the inflated toolbar and its back and search views in
 * binding, restyles the query text and adds the inflated toolbar as a child. Query changes and
 * submits go to the SearchViewListener, and back taps go to the BackListener. Both listeners start
 * null, so events that come before a listener is set are dropped.
 */
package de.quatadex.app.presentation.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.holder.SearchViewHolder
import com.google.android.material.appbar.MaterialToolbar
import de.quatadex.app.R

class AppSearchToolbar(
    context: Context,
    attrs: AttributeSet?,
) : MaterialToolbar(context, attrs, DEFAULT_FLAGS) {

    val binding: SearchViewHolder

    private var searchViewListener: SearchViewListener? = null

    private var backListener: BackListener? = null

    init {
        val toolbarView = LayoutInflater.from(context).inflate(
            R.layout.customview_app_search_toolbar,
            this,
            false
        )

        // Each lookup throws a NullPointerException naming the missing resource, so a layout
        // without these IDs fails at construction rather than later; imgBack and layoutContainer
        // are only checked, not kept.
        val back = toolbarView.findViewById<FrameLayout>(R.id.back) ?: throw NullPointerException(
            "Missing required view with ID: "
                + toolbarView.resources.getResourceName(R.id.back)
        )
        toolbarView.findViewById<ImageView>(R.id.imgBack) ?: throw NullPointerException(
            "Missing required view with ID: "
                + toolbarView.resources.getResourceName(R.id.imgBack)
        )
        toolbarView.findViewById<ConstraintLayout>(R.id.layoutContainer) ?: throw NullPointerException(
            "Missing required view with ID: "
                + toolbarView.resources.getResourceName(R.id.layoutContainer)
        )
        val searchView = toolbarView.findViewById<SearchView>(R.id.search_view) ?: throw NullPointerException(
            "Missing required view with ID: "
                + toolbarView.resources.getResourceName(R.id.search_view)
        )

        // The layout's root must itself be a MaterialToolbar, otherwise this cast throws a
        // ClassCastException.
        val materialToolbar = toolbarView as MaterialToolbar
        binding = SearchViewHolder(materialToolbar, back, searchView)

        binding.searchView.run {
            // search_src_text is the AppCompat SearchView's inner text field, so the text
            // appearance is set on it directly.
            val searchTextView = findViewById<View>(
                androidx.appcompat.R.id.search_src_text
            ) as TextView
            searchTextView.setTextAppearance(R.style.TextAppearance_Paragraph_Regular)
        }

        addView(materialToolbar)

        back.setOnClickListener { backListener?.onBackClicked() }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A null query is passed on as an empty string; returning true marks the event as
                // handled.
                searchViewListener?.onQuerySubmitted(query.orEmpty())
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                searchViewListener?.onQueryChanged(newText.orEmpty())
                return true
            }
        })
        // shows the keyboard once the search field gains focus
        searchView.setOnQueryTextFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                val inputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(view.findFocus(), 0)
            }
        }
    }

    fun setSearchViewListener(toolbarSearchViewListener: SearchViewListener) {
        // Setting the listener also expands the search view, so callers open the field by
        // registering for its events.
        binding.searchView.onActionViewExpanded()
        searchViewListener = toolbarSearchViewListener
    }

    val searchViewQuery: CharSequence
        get() = binding.searchView.query

    fun setBackListener(listener: BackListener) {
        backListener = listener
    }

    interface SearchViewListener {
        fun onQueryChanged(query: String)

        fun onQuerySubmitted(query: String)
    }

    interface BackListener {
        fun onBackClicked()
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
