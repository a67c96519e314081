/*
 * Binding with no variables for a layout whose root is a NestedScrollView. It looks up its views
 * and keeps two of them as fields. Otherwise it only tracks a pending flag that invalidateAll sets
 * to 1 and executeBindings clears.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import de.quatadex.app.R;

public final class RatingBinding extends RatingBindingBase {
    public static final SparseIntArray viewIds;
    /**
     * The initial -1 is replaced by 1 in the constructor before any pass runs.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Six ids get slots 1 to 6. Only slot 6 (cLRatingSection) and slot 2 (R.id.tvCancel,
        // stored as titleView) reach the base class; the other four are looked up and dropped.
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.tvTitle, 1);
        sparseIntArray.put(R.id.tvCancel, 2);
        sparseIntArray.put(R.id.topDivider, 3);
        sparseIntArray.put(R.id.iVAddToCart, 4);
        sparseIntArray.put(R.id.complementaryFragmentContainer, 5);
        sparseIntArray.put(R.id.cLRatingSection, 6);
    }

    public RatingBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, null, viewIds));
    }

    private RatingBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (ConstraintLayout) mapBindings[6], (TextView) mapBindings[2]);
        ((NestedScrollView) mapBindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Leaves one pending pass whose only effect is to clear the flag.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
