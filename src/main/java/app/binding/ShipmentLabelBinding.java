/*
 * Shows the amount of a ShipmentUiModel in a single text view, reusing SingleTextBinding for the
 * view field and the mViewModel slot. setViewModel or setVariable stores the model and sets dirty
 * bit 1, and invalidateAll sets bit 2. executeBindings takes and clears the flags under the lock.
 * When either bit is set, it writes the model's amount through BindingAdapters.setText, or null
 * when there is no model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.bindingadapters.BindingAdapters;
import de.quatadex.app.R;
import app.ui.shipment.ShipmentUiModel;

public final class ShipmentLabelBinding extends SingleTextBinding {

    /**
     * Only the label id is listed, at slot 2. Slot 1, the title text view, is read by position,
     * and slot 0 is the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.shipmentLabel, 2);
    }
    public long mDirtyFlags = -1L;

    public ShipmentLabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ShipmentLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title text view is slot 1 of the three slots resolved above.
        super(bindingComponent, root, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        super.titleTextView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind, distinct from bit 1 set by setViewModel; both fall within
            // the mask 3.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ShipmentUiModel viewModel = this.mViewModel;
        String viewModelAmount = null;
        // With flags of 2 and no model yet, the amount stays null. The text is still written
        // below, which clears it.
        if ((dirtyFlags & 3L) != 0 && viewModel != null) {
            viewModelAmount = viewModel.getAmount();
        }

        if ((dirtyFlags & 3L) != 0) {
            BindingAdapters.setText(super.titleTextView, viewModelAmount);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(ShipmentUiModel viewModel) {
        super.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 17 is the variable id for the view model, matched again in setVariable.
        this.notifyPropertyChanged(17);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, leaving the model unchanged; a value of another type throws
        // at the cast.
        if (17 == variableId) {
            setViewModel((ShipmentUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
