package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bindingadapters.TextAdapters;
import app.ui.groupheader.GroupHeaderItem;
import de.quatadex.app.R;

/**
 * Shows a GroupHeaderItem's title. Bit 1 marks a new item and bit 2 a full rebind; both fall
 * inside the mask 3 checked in b().
 */
public final class ItemTextBinding extends AbstractItemTextBinding {
    public long dirtyFlags = -1L;

    public ItemTextBinding(androidx.databinding.d_2 bindingComponent, View view) {
        // A single slot, 0, holds the title view, hence the count 1.
        super(bindingComponent, view, (TextView) ViewDataBinding.l(bindingComponent, view, 1, null, null)[0]);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        i();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GroupHeaderItem item = this.mItem;
        String title = null;
        // A null item binds a null title.
        if ((dirtyFlags & 3L) != 0L && item != null) {
            title = item.title;
        }
        if ((dirtyFlags & 3L) != 0) {
            TextAdapters.setText(this.titleView, title);
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void i() {
        synchronized (this) {
            // Bit 2 lies inside the mask 3, so assigning it triggers a full rebind.
            this.dirtyFlags = 2L;
        }
        o();
    }

    @Override
    public final void setItem(GroupHeaderItem groupHeaderItem) {
        this.mItem = groupHeaderItem;
        synchronized (this) {
            this.dirtyFlags = 1L | this.dirtyFlags;
        }
        a(2);
        o();
    }

    @Override
    public final boolean m(int i, Object obj, int i2) {
        return false;
    }
}
