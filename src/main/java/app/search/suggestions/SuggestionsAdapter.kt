/*
 * Shows search suggestions as rows of text, coloring black the first match of the search text that
 * starts a word. The caller sets the suggestions list and searchText. Each row also gets a click
 * listener built from this adapter and the row's position.
 */
package app.search.suggestions

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.support.SearchHighlighter
import de.quatadex.app.R
import de.quatadex.app.domain.models.Suggestion

class SuggestionsAdapter(
    val callback: SuggestionClickListener
) : RecyclerView.Adapter<SuggestionsAdapter.SuggestionViewHolder>() {

    /**
     * Must be assigned before any row binds, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var searchText: String
    var highlighter: SearchHighlighter = SearchHighlighter()
    var suggestions: List<Suggestion> = emptyList()

    class SuggestionViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SuggestionViewHolder {
        val item = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.customview_search_row, viewGroup, false)

        // The row layout's root must be a TextView, or this cast throws ClassCastException.
        return SuggestionViewHolder(item as TextView)
    }

    override fun getItemCount(): Int {
        return suggestions.size
    }

    override fun onBindViewHolder(viewHolder: SuggestionViewHolder, position: Int) {
        viewHolder.textView.text = suggestions[position].term
        viewHolder.textView.setOnClickListener(SuggestionItemClickListener(this, position))
        viewHolder.textView.text = suggestions[position].term
            .highlightMatch(

                searchText = searchText,
                color = Color.BLACK
            )
    }

    //region - Extension functions

    // Index of the first match of [search] (case-insensitive) that starts at the beginning of a word, or -1.
    private fun String.findMatchIndex(search: String): Int {
        // An empty search, or one longer than the text, never matches.
        if (search.isEmpty() || length < search.length) {
            return -1
        }
        // The last start tried leaves exactly search.length characters, so the comparison never
        // reads past the end.
        for (matchStartCharIndex in 0..length - search.length) {
            // Only a space counts as a word boundary: for "red apple" and "app", start 0 fails the
            // compare, starts 1 to 3 are skipped, and 4 matches.
            if (matchStartCharIndex > 0 && this[matchStartCharIndex - 1] != ' ') {
                continue
            }
            val isMatching = (0 until search.length).all { charIndex ->
                this[matchStartCharIndex + charIndex].lowercaseChar() == search[charIndex].lowercaseChar()
            }
            if (isMatching) {
                return matchStartCharIndex
            }
        }
        return -1
    }

    private fun String.highlightMatch(searchText: String, color: Int): CharSequence {
        val matchStart = findMatchIndex(searchText)

        // With no match, the plain string is returned without a span.
        if (matchStart == -1) {
            return this
        }

        // The span covers exactly the matched characters, with an exclusive end, for example 4 to
        // 7 for "app" in "red apple".
        val result = SpannableString(this)
        result.setSpan(
            ForegroundColorSpan(color),
            matchStart, matchStart + searchText.length, 0
        )
        return result
    }

    //endregion
}
