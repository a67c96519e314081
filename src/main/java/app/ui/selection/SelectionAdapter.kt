/*
 * ListAdapter that takes view types and holders from an ItemViewFactory and routes taps through a
 * swappable click-handling state. A long press with SelectionCallbacks set moves from the default
 * state, through a pending state, into selection. In selection, taps toggle ids in selectedIds,
 * and once the set is empty selection ends and the default state returns. The callbacks hear when
 * selection starts, changes and ends, and they decide whether selection is active.
 */
package app.ui.selection

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class SelectionAdapter<T : SelectableItem>(
        private val delegate: ItemViewFactory<T>,
        var listener: ItemClickListener<T>? = null
) : ListAdapter<T, RecyclerView.ViewHolder>(ItemDiffCallback<T>()) {

    /**
     * Selected ids in insertion order. Only toggleSelection adds or removes them, and applying the
     * default state clears them.
     */
    private val selectedIds = linkedSetOf<Long>()
    var mode : SelectionCallbacks<T>? = null
    private var selectionAction : SelectionAction = DefaultSelectionAction()
    /**
     * Last non-null list given to submitList; a null submission leaves this unchanged.
     */
    var items: List<T>? = null
        get() = field

    fun setSelectionCallbacks(mode: SelectionCallbacks<T>) {
        this.mode = mode
    }

    override fun submitList(list: List<@JvmSuppressWildcards T>?) {
        super.submitList(list)
        list?.let {
            items = list
        }
    }

    interface SelectionCallbacks<T> {
        fun onSelectionStarted()
        fun onSelectionChanged()
        fun isSelectionActive(): Boolean
        fun onSelectionEnded()
    }

    /**
     * Installs the state and runs its apply at once. Pending and end states call back here from
     * apply, so one call can chain several transitions.
     */
    fun setSelectionAction(action : SelectionAction) {
        selectionAction = action
        selectionAction.apply()
    }

    override fun getItemViewType(position: Int): Int {
        return delegate.getItemViewType2(getItem(position))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder<T>).bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegate.createViewHolder(parent, viewType)
            .apply {
              // Handlers are attached only if listener is non-null when the holder is created.
              // Each tap reads adapterPosition at click time and hands the item at that position
              // to the current state.
              listener?.let {
                  itemView.setOnClickListener { view ->
                      selectionAction.onClick(Subject(getItem(adapterPosition), adapterPosition, itemView))
                  }

                  itemView.setOnLongClickListener { view ->
                      selectionAction.onLongClick(Subject(getItem(adapterPosition), adapterPosition, itemView))
                  }
              }
            }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        holder as ItemViewHolder<T>
    }

    // Current state of the click handling: normal clicks or item selection
    abstract inner class SelectionAction {
        abstract fun apply()
        open fun onClick(event : Subject<T>) {}
        open fun onLongClick(event : Subject<T>) : Boolean {
            return false
        }
    }

    inner class DefaultSelectionAction : SelectionAction() {
        override fun apply() {
            selectedIds.clear()
            notifyDataSetChanged()
        }

        override fun onClick(event : Subject<T>) {
            listener?.onItemClicked(event.item, false, event.itemView, event.position)
        }

        /**
         * Without callbacks, a long press reaches the listener as a long click. With callbacks, it
         * starts a pending selection for the pressed item, and the listener is not told.
         */
        override fun onLongClick(event : Subject<T>): Boolean {
            if (mode == null) {
                return if (listener != null) {
                    listener?.onItemClicked(event.item, true, event.itemView, event.position)
                    true
                } else {
                    false
                }
            }
            setSelectionAction(PendingSelectionAction(event))
            return true
        }
    }

    inner class PendingSelectionAction(private val event: Subject<T>) : SelectionAction() {
        override fun apply() {
            mode?.let {
                // If the callbacks report selection inactive, click handling returns to the
                // default state.
                if (it.isSelectionActive()) {
                    // The callbacks hear the start before toggleSelection reports the first
                    // change. After the toggle, taps go to the selection state.
                    mode?.onSelectionStarted()
                    toggleSelection(event)
                    setSelectionAction(SelectionStartAction())
                } else {
                    setSelectionAction(DefaultSelectionAction())
                }
            }
        }
    }

    inner class SelectionStartAction : SelectionAction() {
        override fun apply() {
        }

        override fun onClick(event : Subject<T>) {
            toggleSelection(event)
        }
    }

    inner class SelectionEndAction : SelectionAction() {
        override fun apply() {
            mode?.onSelectionEnded()
            setSelectionAction(DefaultSelectionAction())
        }
    }

    /**
     * Adds or removes the item's id, tells the callbacks, rebinds that row and ends selection once
     * no ids remain. A new id is added only while isSelectionActive is true. For example, with one
     * id selected, tapping that item empties the set, and SelectionEndAction restores the default
     * state.
     */
    private fun toggleSelection(event : Subject<T>) {
        synchronized(this) {
            if (selectedIds.contains(event.item.itemId)) {
                selectedIds.remove(event.item.itemId)
            } else {
                if (mode?.isSelectionActive() == true) {
                    selectedIds.add(event.item.itemId)
                }
            }
            mode?.let {
                val number = selectedIds.size
                it.onSelectionChanged()
            }
            notifyItemChanged(event.position)

            if (selectedIds.isEmpty()) {
                setSelectionAction(SelectionEndAction())
            }
        }
    }

    data class Subject<T> (val item : T, val position : Int, val itemView : View)
}
