/*
 * Binds a group header row: its only view, the title, shows the title of the GroupHeaderItem
 * passed to setItem. setItem marks bit 1 and invalidateAll marks bit 2, and executeBindings
 * rewrites the text when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import app.ui.groupheader.GroupHeaderItem;
import de.quatadex.app.R;

public final class ItemTextBinding extends AbstractItemTextBinding {
    public long dirtyFlags = -1L;

    public ItemTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // With one slot and no id map, mapBindings yields only the title view, at slot 0.
        super(bindingComponent, view, (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a bit set during this pass survives for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GroupHeaderItem item = this.mItem;
        String title = null;
        // A null item still writes a null title through setText.
        if ((dirtyFlags & 3L) != 0L && item != null) {
            title = item.getTitle();
        }
        if ((dirtyFlags & 3L) != 0) {
            BindingAdapters.setText(this.titleView, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 2, which mask 3 matches.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setItem(GroupHeaderItem groupHeaderItem) {
        this.mItem = groupHeaderItem;
        synchronized (this) {
            // ORing keeps any bits already pending.
            this.dirtyFlags = 1L | this.dirtyFlags;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // The item is not observed, so a changed title shows only after setItem or invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false.
        if (2 == variableId) {
            setItem((GroupHeaderItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
