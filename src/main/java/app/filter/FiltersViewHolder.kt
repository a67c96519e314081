/*
 * Binds a titled group of filter options by filling in the title and building a nested list of the
 * options. Each bind creates a fresh inner adapter over the group's options. A tap on an option is
 * traced back to its Filter.Option, which is then passed to the click callback.
 */
package app.filter

import adapter.AdapterDelegate
import adapter.AdapterItem
import adapter.DelegatesAdapter
import app.binding.views.OptionsListBinding
import app.cart4.SelectorDelegate
import app.decoration.ItemDecorations
import app.view.setUpRecyclerView
import de.quatadex.app.domain.models.Filter

internal class FiltersViewHolder(
    binding: OptionsListBinding,
    private val onFilterOptionClickListener: ((Filter.Option) -> Unit),
) : AdapterDelegate<FiltersItem, OptionsListBinding>(binding) {

    override fun bind(item: AdapterItem, payloads: ((AdapterItem) -> Unit)?) {
        val filterItem = item as FiltersItem

        binding.title.text = filterItem.title

        val optionsRecyclerView = binding.list
        val marginDecorator = ItemDecorations.SpacingItemDecoration(1, 4, 4)
        // Clicks arrive as a title, so the first option with that title wins, and a title with no
        // match is ignored.
        val optionsAdapter: DelegatesAdapter<FilterOptionItem, *> = DelegatesAdapter(SelectorDelegate({ title -> filterItem.filters.firstOrNull { it.filter.title == title }?.let { onFilterOptionClickListener(it.filter) } }, 1))
        optionsAdapter.setItems(filterItem.filters)
        optionsRecyclerView.setUpRecyclerView(marginDecorator, true, true, optionsAdapter, 1)
    }
}
