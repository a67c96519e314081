/*
 * Shows a list of environments to choose from. Each row gives the environment's name, base URL and
 * static base URL, and marks the selected one. The list is fed through ListAdapter's submitList,
 * which diffs the old and new lists with the callbacks below. A tap on a row passes only that
 * row's itemId to the callback given in the constructor. The adapter never changes isSelected
 * itself, so the mark moves only when the caller submits a new list.
 */
package app.environment2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.support.ItemviewEnvironmentBinding
import de.quatadex.app.R

class EnvironmentChooserAdapter(
    private val onItemClickListener: (environmentId: String) -> Unit,
) : ListAdapter<EnvironmentChooserUiModel, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<EnvironmentChooserUiModel>() {

    override fun areItemsTheSame(
        oldItem: EnvironmentChooserUiModel,
        newItem: EnvironmentChooserUiModel
    ): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(
        oldItem: EnvironmentChooserUiModel,
        newItem: EnvironmentChooserUiModel
    ): Boolean =
        oldItem.itemId == newItem.itemId
}) {

    class EnvironmentViewHolder(
        val binding: ItemviewEnvironmentBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        (holder as EnvironmentViewHolder).run {

            val item = getItem(position)

            binding.tvEnvironmentName.text = item.name
            binding.tvEnvironmentBaseUrl.text = item.baseUrl
            binding.tvEnvironmentStaticBaseUrl.text = item.staticBaseUrl
            binding.ivSelected.isVisible = item.isSelected

            // The listener is set again on every bind, so a recycled row reports the id of the
            // item it shows now, not the one it showed before.
            binding.root.setOnClickListener {
                onItemClickListener.invoke(item.itemId)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Inflating with attachToRoot set to false applies the parent's layout params, while
        // RecyclerView adds the view itself.
        return EnvironmentViewHolder(
            ItemviewEnvironmentBinding.bind(layoutInflater.inflate(R.layout.itemview_environment, parent, false))
        )
    }
}
