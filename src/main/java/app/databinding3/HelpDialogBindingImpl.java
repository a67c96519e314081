/*
 * Builds the help binding from an inflated root. mapBindings fills a five-slot array from the
 * four-entry id table. The constructor hands slots 4, 3, 2 and 1 to the base as closing button,
 * image, info text and help text. The root is then cleared, tagged and invalidated, and rebinding
 * only resets a flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.quatadex.app.R;

/**
 * Data binding implementation that maps the help views.
 */
public final class HelpDialogBindingImpl extends HelpDialogBindingBase {

    /**
     * The table lists the views in the reverse of the base constructor's order, so slot numbers,
     * not positions in this list, decide which field a view lands in.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.help_text, 1);
        VIEWS_WITH_IDS.put(R.id.help_info_text, 2);
        VIEWS_WITH_IDS.put(R.id.help_image, 3);
        VIEWS_WITH_IDS.put(R.id.closing_button, 4);
    }

    public long mDirtyFlags = -1L;

    public HelpDialogBindingImpl(
            DataBindingComponent bindingComponent, View view) {
        // Size 5 covers slot 0 plus the four mapped ids.
        this(
                bindingComponent, view, mapBindings(
                        bindingComponent, view, 5, null, VIEWS_WITH_IDS
                )
        );
    }

    private HelpDialogBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root,
            Object[] bindings
    ) {
        super(
                bindingComponent, root, (ImageView) bindings[4],
                (ImageView) bindings[3], (TextView) bindings[2],
                (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Clears the pending flag set by invalidateAll; no view is touched.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
