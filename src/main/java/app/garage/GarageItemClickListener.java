/*
 * Click handler for one row of GarageListAdapter that makes the clicked row the selected one,
 * keeping the item captured when the row was bound.
 */
package app.garage;

import android.view.View;

import de.quatadex.app.domain.models.GarageListItem;

public final class GarageItemClickListener implements View.OnClickListener {
    public final GarageListAdapter.GarageListViewHolder holder;
    public final GarageListItem item;
    public final GarageListAdapter owner;

    public GarageItemClickListener(GarageListAdapter.GarageListViewHolder holder, GarageListAdapter owner, GarageListItem item) {
        this.holder = holder;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        GarageListAdapter.GarageListViewHolder viewHolder = this.holder;
        GarageListAdapter adapter = this.owner;
        GarageListItem item = this.item;
        v8.e_2.k(viewHolder, "this$0");
        v8.e_2.k(adapter, "this$1");
        v8.e_2.k(item, "$item");
        // -1 is RecyclerView's NO_POSITION, returned while the holder is not tied to an adapter
        // position; such clicks are ignored.
        if (viewHolder.getAdapterPosition() != -1) {
            adapter.setSelectedPosition(viewHolder.getAdapterPosition());
            adapter.getOnEmpty().invoke();
            adapter.setSelectedItem(item);
            // Rebinds every row, not only the clicked one, after the new position and item are
            // stored.
            adapter.notifyDataSetChanged();
        }
    }
}
