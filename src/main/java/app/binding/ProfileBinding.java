/*
 * Sets the visibility of five views on the profile screen from a ProfileUiState: the address list,
 * its progress bar, two cards and a status icon. The other views, from the toolbar to the
 * delete-account text, are found by resource ID and handed to the base class with no bound values.
 * setData sets dirty bit 1 and invalidateAll sets bit 2. executeBindings clears the flags under
 * the lock and reapplies all five visibility flags when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import account.profile.ProfileUiState;
import app.bindingadapters.BindingAdapters;
import de.quatadex.app.R;
import de.quatadex.app.presentation.ui.custom.AppToolbar;

public final class ProfileBinding extends OrdersListBaseBinding {

    /**
     * Maps the resource IDs of views that carry no bindings to slots 6 to 19 of the mapped array.
     */
    public static final SparseIntArray VIEWS_BY_ID;

    /**
     * Bit 1 means a new state was set, bit 2 means a full rebind, and zero means nothing is
     * pending.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_BY_ID = sparseIntArray;
        sparseIntArray.put(R.id.profileToolbar, 6);
        VIEWS_BY_ID.put(R.id.profileNameCardView, 7);
        VIEWS_BY_ID.put(R.id.profile_name_text_view, 8);
        VIEWS_BY_ID.put(R.id.profile_edit_image_view, 9);
        VIEWS_BY_ID.put(R.id.business_data_text_view, 10);
        VIEWS_BY_ID.put(R.id.profileChangePasswordCardView, 11);
        VIEWS_BY_ID.put(R.id.password_change_text_view, 12);
        VIEWS_BY_ID.put(R.id.profileChangeEmailCardView, 13);
        VIEWS_BY_ID.put(R.id.email_change_text_view, 14);
        VIEWS_BY_ID.put(R.id.addressTitleTextView, 15);
        VIEWS_BY_ID.put(R.id.addAddressBigImageView, 16);
        VIEWS_BY_ID.put(R.id.addAddressTitleTextView, 17);
        VIEWS_BY_ID.put(R.id.deleteAccountTextView, 18);
        VIEWS_BY_ID.put(R.id.barrier, 19);
    }

    public ProfileBinding(DataBindingComponent _bindingComponent, View _root) {
        // Twenty slots: 0 is the root layout, 1 to 5 are the bound views and 6 to 19 come from
        // VIEWS_BY_ID.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 20, null, VIEWS_BY_ID));
    }

    private ProfileBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Slots are passed to the base constructor by position, so the indices must stay in step
        // with the slot numbers in VIEWS_BY_ID and the layout's bound views.
        super(_bindingComponent, _root, (RecyclerView) bindings[3], (CardView) bindings[4], (ImageView) bindings[2], (ProgressBar) bindings[5], (TextView) bindings[18], (CardView) bindings[1], (CardView) bindings[13], (CardView) bindings[11], (CardView) bindings[7], (AppToolbar) bindings[6]);
        // Replaced by 2 when invalidateAll runs at the end of the constructor.
        this.dirtyFlags = -1;
        // Only the root and the bound slots 1 to 5 have their tags cleared. Views found by ID
        // carry no binding tag to remove.
        this.recyclerView.setTag(null);
        this.firstCardView.setTag(null);
        this.statusIcon.setTag(null);
        this.progressBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.secondCardView.setTag(null);
        // Stores this binding on the root so the library can find it again from the view.
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            // Taking and clearing the flags in one locked step keeps a setData made during binding
            // from being lost.
            this.dirtyFlags = 0;
        }
        ProfileUiState uiState = this.mData;
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        boolean z4 = false;
        boolean z5 = false;
        // With a null state all five flags stay false, so every bound view is passed false.
        if ((j & 3) != 0 && uiState != null) {
            z5 = uiState.getShowAddAddressImageView();
            z3 = uiState.getShowBusinessDataView();
            z2 = uiState.getShowAddressesProgressbar();
            z = uiState.getShowAccountAddressRecyclerview();
            z4 = uiState.getShowAddAddressCardView();
        }
        if ((j & 3) != 0) {
            // The address list flag drives recyclerView, the add-address card flag drives
            // firstCardView, the add-address image flag drives statusIcon, and the business data
            // flag drives secondCardView.
            BindingAdapters.setVisible(this.recyclerView, z);
            BindingAdapters.setVisible(this.firstCardView, z4);
            BindingAdapters.setVisible(this.statusIcon, z5);
            // The progress bar follows the addresses-progress flag.
            BindingAdapters.setVisible(this.progressBar, z2);
            BindingAdapters.setVisible(this.secondCardView, z3);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Schedules executeBindings to run, which then sees bit 2 and reapplies every view.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void setData(ProfileUiState profileUiState) {
        this.mData = profileUiState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 19 matches the variable ID that setVariable accepts.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Other IDs return false. A value that is not a ProfileUiState fails the cast for ID 19.
        if (19 == variableId) {
            setData((ProfileUiState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
