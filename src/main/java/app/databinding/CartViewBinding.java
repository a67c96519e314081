/*
 * Concrete binding for the cart screen that turns a CartUiState into the visibility and content of
 * the empty-cart view, checkout sheet, list and error view. Setters and change callbacks OR bits
 * into dirtyFlags under the object's lock: 1 and 2 for the included empty-cart and shimmer
 * bindings, 4 for a new model and 8 for a full invalidate. executeBindings takes and clears that
 * mask, derives the branch bits 16 and 32 from the error state, applies the views, and then runs
 * the two included bindings. Any call that changes state ends with requestRebind, so updates are
 * applied on the binding's own schedule rather than immediately.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.bindingadapters.BindingAdapters;
import app.cart.viewmodel.CartUiState;
import app.checkout.sheet.CheckoutBottomSheetUiModel;
import de.quatadex.app.R;
import de.quatadex.app.features.cart.cart.customView.checkoutView.CheckoutBottomSheet;
import de.quatadex.app.presentation.ui.custom.AppToolbar;
import de.quatadex.app.presentation.ui.custom.ForcedLogOutBanner;
import de.quatadex.app.presentation.ui.errors.AppErrorView;
import de.quatadex.app.presentation.ui.loading.AppLoadingView;

public final class CartViewBinding extends CartBinding {
    /**
     * Describes the two included layouts attached to the root (slot 0), which are placed in array
     * slots 4 and 5.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Ids of views that are not bound by tag, with their array slots: toolbar 6, login banner 7,
     * progress view 8.
     */
    public static final SparseIntArray SPARSE_IDS;

    /**
     * Starts with all bits set so that even a binding that has not been invalidated yet reports
     * pending work.
     */
    public long dirtyFlags = -1L;

    static {
        // The 9 is the total slot count: root 0, error view 1, list 2, checkout sheet 3, the
        // included layouts 4 and 5, and the sparse ids 6 to 8.
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(0, new String[]{"view_cart_shimmer", "layout_empty_cart"},
                new int[]{4, 5}, new int[]{R.layout.view_cart_shimmer, R.layout.layout_empty_cart});
        SPARSE_IDS = new SparseIntArray();
        SPARSE_IDS.put(R.id.toolbar, 6);
        SPARSE_IDS.put(R.id.login_view, 7);
        SPARSE_IDS.put(R.id.progress_bar_k24, 8);
    }

    public CartViewBinding(DataBindingComponent bindingComponent, final View view) {
        // The resolved slot array is passed to the private constructor, which casts each slot to
        // the type the base class expects.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, INCLUDES, SPARSE_IDS));
    }

    private CartViewBinding(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        super(bindingComponent, view,
                (EmptyCartBinding) mapBindings[5],
                (ShimmerBinding) mapBindings[4],
                (CheckoutBottomSheet) mapBindings[3],
                (ForcedLogOutBanner) mapBindings[7],
                (AppLoadingView) mapBindings[8],
                (RecyclerView) mapBindings[2],
                (AppErrorView) mapBindings[1]);
        AppToolbar toolbar = (AppToolbar) mapBindings[6];
        ViewDataBinding emptyCartBinding = this.emptyCartBinding;
        if (emptyCartBinding != null) {
            // Makes this binding the container of the included binding, so the included binding's
            // rebinds run through this one.
            setContainedBinding(emptyCartBinding);
        }
        ViewDataBinding shimmerBinding = this.shimmerBinding;
        if (shimmerBinding != null) {
            setContainedBinding(shimmerBinding);
        }
        // Clearing the tags after mapping keeps leftover binding tags from being read as data
        // later.
        this.checkoutSheet.setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.errorView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets bit 8 and invalidates both included bindings, so the first pass applies the model
        // even if setModel is never called.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The mask is snapshotted and cleared under the lock, so a setModel arriving during
            // the pass sets fresh bits and triggers another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CartUiState cartUiState = this.model;
        boolean showErrorUi = false;
        boolean isUserLoggedIn = false;
        CheckoutBottomSheetUiModel checkoutUiModel = null;
        boolean showBottomCheckoutUi = false;
        boolean showEmptyUi = false;
        boolean showErrorUiNot = false;
        boolean shouldDoRecyclerVisibility = false;
        // 12 is bits 4 and 8: the views are recomputed only for a new model or a full invalidate.
        // Changes in the included bindings alone (bits 1 and 2) skip this block.
        if ((flags & 12) != 0) {
            if (cartUiState != null) {
                showBottomCheckoutUi = cartUiState.getShowBottomCheckoutUi();
                isUserLoggedIn = cartUiState.isUserLoggedIn();
                checkoutUiModel = cartUiState.getCheckout();
                showErrorUi = cartUiState.getShowErrorUi();
                showEmptyUi = cartUiState.getShowEmptyUi();
            }
            showErrorUiNot = !showErrorUi;
            if ((12 & flags) != 0) {
                // Records the branch as bit 32 when no error is shown and bit 16 otherwise. The
                // next lines test bit 32 instead of re-reading the state.
                flags |= showErrorUiNot ? 32 : 16;
            }
        }

        // The list is shown only when neither the error nor the empty state is shown.
        boolean showListIfNoError = (flags & 32) != 0 && !showEmptyUi;
        // Worked cases: no error and not empty sets bit 32, so the list is shown. No error but
        // empty hides the list and shows the empty view. An error sets bit 16, so the list stays
        // hidden while the error view is shown.
        long checkKey = 12 & flags;
        if (checkKey != 0) {
            if (showErrorUiNot) {
                shouldDoRecyclerVisibility = showListIfNoError;
            }
        }

        if (checkKey != 0) {
            // Both empty-cart setters receive values even when the model is null, in which case
            // every value is false and the checkout model is null.
            this.emptyCartBinding.setLoggedIn(isUserLoggedIn);
            this.emptyCartBinding.setVisible(showEmptyUi);
            this.checkoutSheet.setUiModel(checkoutUiModel);
            BindingAdapters.bindCheckoutVisibility(this.checkoutSheet, showBottomCheckoutUi);
            BindingAdapters.bindVisibility(this.recyclerView, shouldDoRecyclerVisibility);
            BindingAdapters.bindVisibility(this.errorView, showErrorUi);
        }
        // The included bindings are executed on every pass, including passes triggered only by
        // their own change bits.
        executeBindingsOn(this.shimmerBinding);
        executeBindingsOn(this.emptyCartBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this binding, so the
        // library waits for the whole tree.
        if (this.shimmerBinding.hasPendingBindings()) {
            return true;
        }
        return this.emptyCartBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: any bits already pending are replaced, and bit 8 alone drives a
            // full recompute through the 12 mask.
            this.dirtyFlags = 8;
        }
        this.shimmerBinding.invalidateAll();
        this.emptyCartBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Local field 0 is the empty-cart binding and 1 is the shimmer binding. Any other index
     * reports no change.
     */
    @Override
    public final boolean onFieldChange(int index, Object object, int index2) {
        if (index != 0) {
            return index != 1 ? false : this.onChangeShimmerBinding((ShimmerBinding) object, index2);
        }
        return this.onChangeEmptyCartBinding((EmptyCartBinding) object, index2);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is forwarded so the included bindings observe with the same owner as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.shimmerBinding.setLifecycleOwner(lifecycleOwner);
        this.emptyCartBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setModel(CartUiState cartUiState) {
        this.model = cartUiState;
        synchronized (this) {
            // Bit 4 marks the model as changed; executeBindings reads it through the 12 mask.
            this.dirtyFlags |= 4;
        }
        // 4 is the id of the model variable, as tested in setVariable, so observers of this
        // binding see the model property change.
        notifyPropertyChanged(4);
        requestRebind();
    }

    private boolean onChangeEmptyCartBinding(EmptyCartBinding emptyCartBinding, int dirtyFlag) {
        // Only a whole-object change (field id 0) of the included binding is recorded. Changes to
        // its individual properties are ignored here.
        if (dirtyFlag == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShimmerBinding(ShimmerBinding shimmerBinding, int dirtyFlag) {
        if (dirtyFlag == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 4 is routed to setModel. Any other id is rejected by returning false, and
        // nothing is stored.
        if (4 == variableId) {
            setModel((CartUiState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
