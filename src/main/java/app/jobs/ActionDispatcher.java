/*
 * Adapts one target object to several single-method callback interfaces, and each entry point
 * casts the target (and its argument) to the type that entry needs. Only f looks at the mode set
 * in the constructor: mode 3 stores a cart in the repository, mode 4 posts a message to the
 * checkout view model, and any other mode starts a discount-code load for a garage. The c, e and
 * execute entry points ignore mode. Each one works only when the target has the type it casts to,
 * otherwise the cast throws ClassCastException.
 */
package app.jobs;

import com.google.firebase.messaging.FirebaseMessaging;

import de.quatadex.app.domain.models.Garage;
import de.quatadex.app.domain.models.refactor.cart.ShoppingCart;
import de.quatadex.app.features.cart.checkout.CheckoutViewModel;

import app.data.repository.ShoppingCartRepositoryImpl;

import app.productlist.ProductListViewModel2;

import app.productlist.LoadCartDiscountCodeCoroutine;

import v9.l0;
import v9.o0_2;
import v9.q0_2;

public final class ActionDispatcher implements n5.b_2.a_2, w6.f_2, w6.d_2, sh.c_2 {
    public final int mode;
    public final Object target;

    public ActionDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void c(Object o) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.target;
        l0 subscriber = (l0) o;
        // The subscriber is started only when messaging.g.b() is true and subscriber.h.a() returns
        // non-null; otherwise the call does nothing.
        if (messaging.g.b() && subscriber.h.a() != null) {
            boolean running;
            // The g field is read under the subscriber's own lock so the read is synchronized with
            // other code that locks it; the g(0L) call runs after the lock is released.
            synchronized (subscriber) {
                running = subscriber.g;
            }
            if (!running) {
                subscriber.g(0L);
            }
        }
    }

    /**
     * The mode decides both the type the target is cast to and the type of the value passed in, so
     * a dispatcher must be built with the mode that matches its target.
     */
    @Override
    public final void f(Object o) {
        switch (mode) {
            case 3:
                {
                    ShoppingCartRepositoryImpl repository = (ShoppingCartRepositoryImpl) this.target;
                    ShoppingCart cart = (ShoppingCart) o;
                    v8.e_2.k(repository, "this$0");
                    repository.setCart(cart);
                    return;
                }
            case 4:
                {
                    CheckoutViewModel viewModel = (CheckoutViewModel) this.target;
                    String message = (String) o;
                    v8.e_2.k(viewModel, "this$0");
                    viewModel.cartMessage.k(message);
                    return;
                }
            default:
                {
                    // Every mode other than 3 and 4 reaches this branch, so a target that is not a
                    // ProductListViewModel2 fails on this cast.
                    ProductListViewModel2 viewModel = (ProductListViewModel2) this.target;
                    Garage garage = (Garage) o;
                    v8.e_2.k(viewModel, "this$0");
                    ql.g_2.b(c6.e_2.m(viewModel), null, 0, new LoadCartDiscountCodeCoroutine(viewModel, garage, null), 3);
                    return;
                }
        }
    }

    @Override
    public final void e(w6.i_2 task) {
        q0_2.a_2 listener = (q0_2.a_2) this.target;
        int unusedValue = o0_2.b;
        // The task argument is not read; any completion just notifies the listener.
        listener.a();
    }

    @Override
    public final Object execute() {
        return ((m5.d_2) target).i();
    }
}
