/*
 * Adapts single-value callbacks for several view models and a repository, with the int kind passed
 * to the constructor deciding how f treats target and its argument. Method a ignores kind and
 * always converts a throwable into an AppError result through the target's errorParser.
 */
package app.cursors;

import app.data.repository.ShoppingCartRepositoryImpl;
import app.dashboard.DashboardViewModelHelpersKt;
import app.productlist.ProductListViewModel2;
import app.retrofit.calladapters.RxErrorHandlingCallAdapterFactory;
import app.view.AppUtils;
import de.quatadex.app.domain.models.AppError;
import de.quatadex.app.domain.models.ShoppingCartState;
import de.quatadex.app.domain.models.refactor.cart.ShoppingCart;
import de.quatadex.app.features.catalog.ui.dashboard.DashboardViewModel;

import java.util.Objects;

public final class ViewModelCallbackAdapter implements sh.d_2, sh.c_2 {
    public final int kind;
    public final Object target;

    @Override
    public Object a(Object obj) {
        RxErrorHandlingCallAdapterFactory.CompletableCallAdapterWrapper wrapper = (RxErrorHandlingCallAdapterFactory.CompletableCallAdapterWrapper) this.target;
        Throwable throwable = (Throwable) obj;
        v8.e_2.k(wrapper, "this$0");
        v8.e_2.k(throwable, "throwable");
        AppError error = wrapper.errorParser.parse(throwable);
        // A null result from parse stops here with a NullPointerException instead of being
        // wrapped.
        Objects.requireNonNull(error, "error is null");
        return new xh.a_2(error);
    }

    @Override
    public void f(Object obj) {
        // Kind 2 needs a ShoppingCartRepositoryImpl with a ShoppingCart argument, kind 3 a
        // DashboardViewModel with a ShoppingCartState, and any other kind a ProductListViewModel2
        // with a Boolean.
        switch (this.kind) {
            case 2:
                ShoppingCartRepositoryImpl repository = (ShoppingCartRepositoryImpl) this.target;
                ShoppingCart shoppingCart = (ShoppingCart) obj;
                v8.e_2.k(repository, "this$0");
                repository.getPrefData().addFavoriteId(shoppingCart.getId());
                repository.syncCart();
                return;
            case 3:
                DashboardViewModel dashboardViewModel = (DashboardViewModel) this.target;
                ShoppingCartState shoppingCartState = (ShoppingCartState) obj;
                v8.e_2.k(dashboardViewModel, "this$0");
                // Any other state is ignored, and a throwable from the handler goes to
                // AppUtils.failure instead of escaping the callback.
                if (shoppingCartState instanceof ShoppingCartState.HasCart) {
                    try {
                        DashboardViewModelHelpersKt.onShoppingCartStateChanged(dashboardViewModel, shoppingCartState);
                    } catch (Throwable throwable) {
                        AppUtils.failure(throwable);
                    }
                }
                return;
            default:
                ProductListViewModel2 viewModel = (ProductListViewModel2) this.target;
                Boolean bool = (Boolean) obj;
                v8.e_2.k(viewModel, "this$0");
                v8.e_2.j(bool, "it");
                viewModel.isFilterVisible = bool;
                // If no filter button state is set yet, isLoading keeps its previous value. For
                // example, 2 active filters set isLoading to true and currentPage to 2, while 1 or
                // 0 set them to false and 1.
                ProductListViewModel2.FilterButtonState value = viewModel.filterButtonState.getValue();
                if (value != null) {
                    viewModel.isLoading = value.getNrOfActiveFilters() > 1;
                }
                viewModel.currentPage = viewModel.isLoading ? 2 : 1;
                return;
        }
    }

    public ViewModelCallbackAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
