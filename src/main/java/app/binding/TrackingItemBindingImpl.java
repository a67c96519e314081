/*
 * Connects a tracking row layout to an OrderParcelStatusUiModel. The constructor reads 13 slots
 * through mapBindings, passes the typed views to TrackingItemBinding, clears the tags of the views
 * found by tag and requests a first rebind. Calling setViewModel, or setVariable with id 19,
 * stores a model and raises bit 0x1. executeBindings copies and clears mDirtyFlags under
 * synchronized(this), reads the model once, and applies texts and visibility flags through
 * BindingAdapters.
 */
package app.binding;

import app.bindingadapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.quatadex.app.R;
import app.listeners2.OrderParcelStatusUiModel;

public final class TrackingItemBindingImpl extends TrackingItemBinding {
    /**
     * Slots 8 to 12 come from these ids; slots 1 to 7 are found by binding tags, and slot 0 is the
     * root MotionLayout. Of the id slots, only arrow (11) and trackingTitleTextView (9) are kept
     * in fields.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clFixedContent, 8);
        sViewsWithIds.put(R.id.trackingTitleTextView, 9);
        sViewsWithIds.put(R.id.arrowContainer, 10);
        sViewsWithIds.put(R.id.arrow, 11);
        sViewsWithIds.put(R.id.view_divider, 12);
    }

    public TrackingItemBindingImpl(DataBindingComponent bindingComponent,
                                   View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                13, null, sViewsWithIds));
    }

    private TrackingItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // Each cast must match its slot in the layout. For example, fixedContentLayout is slot 3
        // and motionLayout is slot 0, the root. A changed slot would fail the cast or bind a
        // different view.
        super(bindingComponent, root
                , (ImageView) bindings[11]
                , (ConstraintLayout) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (MotionLayout) bindings[0]
                , (ImageView) bindings[4]
                , (TextView) bindings[2]
                , (Button) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[1]
                );
        // Every view from slots 0 to 7 has its tag cleared. arrow and trackingTitleTextView were
        // found by id and are not cleared.
        this.fixedContentLayout.setTag(null);
        this.titleTextView.setTag(null);
        this.trackingUpdateTimeTextView.setTag(null);
        this.motionLayout.setTag(null);
        this.iconImage.setTag(null);
        this.trackingStatusTextView.setTag(null);
        this.actionButton.setTag(null);
        this.trackingValueTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Overwrites the all-ones initial flags with 0x2 and requests the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(OrderParcelStatusUiModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // OR keeps a pending 0x2, so a model set right after construction still yields a
            // single full pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId_) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under the lock before any getter runs. A model set
        // during the pass raises a new bit and causes another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelDeliveryUpdate = null;
        boolean viewModelShowDeliveryDate = false;
        String viewModelStatus = null;
        String viewModelDeliveryDate = null;
        String viewModelUrl = null;
        boolean viewModelShowDeliveryUpdateStatus = false;
        String viewModelTrackingNumber = null;
        boolean javaLangStringIsEmptyFalse = false;
        // Read once so that every getter uses the same model, even if setViewModel replaces the
        // field mid-pass.
        OrderParcelStatusUiModel viewModel = mViewModel;
        boolean javaLangStringIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.deliveryUpdate
                viewModelDeliveryUpdate = viewModel.getDeliveryUpdate();
                // read viewModel.showDeliveryDate
                viewModelShowDeliveryDate = viewModel.getShowDeliveryDate();
                // read viewModel.status
                viewModelStatus = viewModel.getStatus();
                // read viewModel.deliveryDate
                viewModelDeliveryDate = viewModel.getDeliveryDate();
                // read viewModel.url
                viewModelUrl = viewModel.getUrl();
                // read viewModel.showDeliveryUpdateStatus
                viewModelShowDeliveryUpdateStatus = viewModel.getShowDeliveryUpdateStatus();
                // read viewModel.trackingNumber
                viewModelTrackingNumber = viewModel.getTrackingNumber();
            }


            // read viewModel.url.isEmpty()
            if (viewModelUrl != null) {
                javaLangStringIsEmpty = viewModelUrl.isEmpty();
            }
            // read !viewModel.url.isEmpty()
            javaLangStringIsEmptyFalse = !javaLangStringIsEmpty;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // showDeliveryUpdateStatus drives three views together: fixedContentLayout,
            // titleTextView and iconImage.
            BindingAdapters.setVisible(this.fixedContentLayout, viewModelShowDeliveryUpdateStatus);
            BindingAdapters.setText(this.titleTextView, viewModelDeliveryUpdate);
            BindingAdapters.setVisible(this.titleTextView, viewModelShowDeliveryUpdateStatus);
            BindingAdapters.setText(this.trackingUpdateTimeTextView, viewModelDeliveryDate);
            // The update-time text is always written, but its visibility follows showDeliveryDate
            // separately, so a date can be set while its view is hidden.
            BindingAdapters.setVisible(this.trackingUpdateTimeTextView, viewModelShowDeliveryDate);
            BindingAdapters.setVisible(this.iconImage, viewModelShowDeliveryUpdateStatus);
            BindingAdapters.setText(this.trackingStatusTextView, viewModelStatus);
            // The flag is the negation of isEmpty. A url of "" gives false and any non-empty url
            // gives true. A null url also gives true, because isEmpty keeps its default of false.
            BindingAdapters.setVisible(this.actionButton, javaLangStringIsEmptyFalse);
            // This pass sets only the text of trackingValueTextView and trackingStatusTextView,
            // never their visibility.
            BindingAdapters.setText(this.trackingValueTextView, viewModelTrackingNumber);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
            flag 0 (0x1L): viewModel
        flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 19 is accepted, cast to OrderParcelStatusUiModel. Other ids return false and
        // leave the binding unchanged.
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((OrderParcelStatusUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
