/*
 * Abstract base for the cart screen binding. It holds the views and included layout bindings that
 * a concrete subclass resolves from the inflated layout, plus the current cart UI state.
 * Subclasses implement setModel to store that state and schedule a rebind, and getModel returns
 * whatever was last stored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.viewmodel.CartUiState;
import de.quatadex.app.features.cart.cart.customView.checkoutView.CheckoutBottomSheet;
import de.quatadex.app.presentation.ui.custom.ForcedLogOutBanner;
import de.quatadex.app.presentation.ui.errors.AppErrorView;
import de.quatadex.app.presentation.ui.loading.AppLoadingView;

public abstract class CartBinding extends ViewDataBinding {

    public final ShimmerBinding shimmerBinding;

    public final EmptyCartBinding emptyCartBinding;

    public final CheckoutBottomSheet checkoutSheet;

    public final ForcedLogOutBanner logOutBanner;

    public final AppLoadingView loadingView;

    public final RecyclerView recyclerView;

    public final AppErrorView errorView;

    /**
     * Last state passed to setModel. It stays null until then, and CartViewBinding.executeBindings
     * treats a null state as every visibility flag false.
     */
    protected CartUiState model;

    public CartBinding(Object obj, View view, EmptyCartBinding emptyCartBinding,
                       ShimmerBinding shimmerBinding,
                       CheckoutBottomSheet checkoutBottomSheet,
                       ForcedLogOutBanner forcedLogOutBanner, AppLoadingView appLoadingView,
                       RecyclerView recyclerView, AppErrorView appErrorView) {
        // The 2 is the number of observed local fields. CartViewBinding watches the empty-cart and
        // shimmer included bindings as field ids 0 and 1, so this count must cover both.
        super(obj, view, 2);
        this.emptyCartBinding = emptyCartBinding;
        this.shimmerBinding = shimmerBinding;
        this.checkoutSheet = checkoutBottomSheet;
        this.logOutBanner = forcedLogOutBanner;
        this.loadingView = appLoadingView;
        this.recyclerView = recyclerView;
        this.errorView = appErrorView;
    }

    /**
     * Implementations store the state in model and mark it dirty so the next bindings pass applies
     * it to the views.
     */
    public abstract void setModel(CartUiState cartUiState);

    public CartUiState getModel() {
        return model;
    }
}
