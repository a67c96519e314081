/*
 * Routes callbacks from several screens to one target object, choosing the action by the int kind
 * given to the constructor. The e and f methods switch on kind and cast target to the type that
 * kind expects, while g ignores kind and always treats target as a u8.c_2. The constructor does
 * not check that kind matches the target's type, so a mismatch only surfaces as a
 * ClassCastException when a callback runs.
 */
package app.cursors;

import android.content.Intent;
import android.util.Log;

import app.data.repository.ShoppingCartRepositoryImpl;
import app.listeners.FragmentUpdateObserver;
import app.listeners.MainView;
import app.mvp.ErrorView;
import app.ui.listeners.ObserveProductDetails;
import app.ui.listeners.ProductDetailsUiModel;
import de.quatadex.app.domain.models.refactor.cart.ShoppingCart;
import de.quatadex.app.features.cart.checkout.CartCheckoutFragment;
import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsViewModel;

import v9.n0_2;

import java.util.Objects;

/**
 * Callback shared by several screens; {@code kind} selects what it does with {@code target}.
 */
public final class FragmentCallbackAdapter implements p9.a_2.a_3, w6.d_2, sh.c_2 {
    public final Object target;
    public final int kind;

    @Override
    public void e(w6.i_2 task) {
        // Kind 3 expects an Intent target; every other kind is treated as a CartCheckoutFragment.
        switch (this.kind) {
            case 3:
                n0_2.b((Intent) this.target);
                return;
            default: {
                CartCheckoutFragment cartCheckoutFragment = (CartCheckoutFragment) this.target;
                int flags = CartCheckoutFragment.DEFAULT_FLAGS;
                v8.e_2.k(cartCheckoutFragment, "this$0");
                v8.e_2.k(task, "it");
                String str;
                // Falls back to an empty string when task.o() is false or task.k() returns null,
                // so firebaseId is never left null by this callback.
                if (!task.o() || (str = (String) task.k()) == null) {
                    str = "";
                }
                cartCheckoutFragment.firebaseId = str;
                cartCheckoutFragment.getViewModel().checkoutState.f(cartCheckoutFragment.getViewLifecycleOwner(), new FragmentUpdateObserver(cartCheckoutFragment, 1));
                return;
            }
        }
    }

    @Override
    public void f(Object obj) {
        // Kind 4 expects a MainView target with a Throwable argument, kind 5 a
        // ShoppingCartRepositoryImpl with a ShoppingCart, and any other kind a
        // ProductDetailsViewModel with a ProductDetailsUiModel.
        switch (this.kind) {
            case 4: {
                ErrorView view = (MainView) this.target;
                Throwable throwable = (Throwable) obj;
                v8.e_2.k(view, "$view");
                v8.e_2.j(throwable, "it");
                view.onError(throwable);
                return;
            }
            case 5: {
                ShoppingCartRepositoryImpl repository = (ShoppingCartRepositoryImpl) this.target;
                ShoppingCart shoppingCart = (ShoppingCart) obj;
                v8.e_2.k(repository, "this$0");
                repository.setCart(shoppingCart);
                return;
            }
            default: {
                ProductDetailsViewModel viewModel = (ProductDetailsViewModel) this.target;
                ProductDetailsUiModel productDetailsUiModel = (ProductDetailsUiModel) obj;
                v8.e_2.k(viewModel, "this$0");
                // Hands an ObserveProductDetails built from this view model and the received ui
                // model to ql.g_2.b, together with c6.e_2.m(viewModel).
                ql.g_2.b(c6.e_2.m(viewModel), null, 0, new ObserveProductDetails(viewModel, productDetailsUiModel, null), 3);
                return;
            }
        }
    }

    @Override
    public void g(p9.b_2 provider) {
        u8.c_2 proxy = (u8.c_2) this.target;
        Objects.requireNonNull(proxy);
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // Whatever provider.get() returns replaces the value held in proxy.b.
        proxy.b.set((u8.a_2) provider.get());
    }

    public FragmentCallbackAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
