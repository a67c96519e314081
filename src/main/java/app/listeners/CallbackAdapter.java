/*
 * Serves as two stream callbacks, casting the constructor's target to a different type on each
 * path. As a consumer, kind 0 passes an emitted product to the main view model's view, and every
 * other kind stores an emitted cart in the cart repository. As a map function, kind is ignored:
 * the target is a parent URL, and each category response is mapped to its parent category.
 */
package app.listeners;

import checks.KotlinChecks;
import de.quatadex.app.MainActivityViewModel;
import de.quatadex.app.domain.models.CategoriesKt;
import de.quatadex.app.domain.models.CategoryDto;
import de.quatadex.app.domain.models.CategoryResponseDto;
import de.quatadex.app.domain.models.Product;
import de.quatadex.app.domain.models.refactor.cart.ShoppingCart;
import de.quatadex.app.presentation.base.BasePresenterViewModel;
import app.data.repository.ShoppingCartRepositoryImpl;
import rx.MapFunction;
import rx.ValueConsumer;

/**
 * Stream callback shared by several owners; {@code kind} selects what {@link #accept} does.
 */
public final class CallbackAdapter implements MapFunction, ValueConsumer {
    public final int kind;

    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // Any nonzero kind takes the cart path, so the target must then be a
        // ShoppingCartRepositoryImpl or the cast fails.
        int kind = this.kind;
        if (kind != 0) {
            ShoppingCartRepositoryImpl shoppingCartRepositoryImpl = (ShoppingCartRepositoryImpl) this.target;
            ShoppingCart cart = (ShoppingCart) value;
            KotlinChecks.checkNotNullParameter(shoppingCartRepositoryImpl, "this$0");
            shoppingCartRepositoryImpl.setCart(cart);
            return;
        }
        BasePresenterViewModel mainActivityViewModel = (MainActivityViewModel) this.target;
        Product product = (Product) value;
        KotlinChecks.checkNotNullParameter(mainActivityViewModel, "this$0");
        MainView view = (MainView) mainActivityViewModel.view;
        // A null view means no view is attached, and the product is dropped.
        if (view != null) {
            KotlinChecks.checkNotNullExpressionValue(product, "it");
            view.showProduct(product);
        }
    }

    @Override
    public final Object apply(Object value) {
        String parentUrl = (String) this.target;
        CategoryResponseDto response = (CategoryResponseDto) value;
        KotlinChecks.checkNotNullParameter(parentUrl, "$parentUrl");
        KotlinChecks.checkNotNullParameter(response, "it");
        CategoryDto parent = response.getParent();
        // A response without a parent fails the stream. For parentUrl "/brakes" the message is "No
        // Category with URL /brakes found!".
        if (parent != null) {
            return CategoriesKt.map(parent);
        }
        throw new IllegalStateException(("No Category with URL " + parentUrl + " found!").toString());
    }
}
