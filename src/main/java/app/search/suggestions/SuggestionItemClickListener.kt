package app.search.suggestions

import android.view.View

/** A tap on a suggestion row hands that suggestion to the adapter's callback. */
class SuggestionItemClickListener(private val adapter: SuggestionsAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.callback.onSuggestionSelected(adapter.suggestions[position])
    }
}
