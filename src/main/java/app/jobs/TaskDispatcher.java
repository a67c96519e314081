/*
 * Adapts one target to three callback interfaces. c asks remote config for two tasks and continues
 * on remoteConfig.c once both are combined. f uses its mode to choose between reporting an error
 * to the main view (mode 2) and storing a cart (any other mode). execute returns m5.c_2.a() from
 * the target.
 */
package app.jobs;

import de.quatadex.app.MainActivityViewModel;
import de.quatadex.app.domain.models.refactor.cart.ShoppingCart;
import de.quatadex.app.presentation.base.BasePresenterViewModel;

import app.listeners.MainView;

import app.data.repository.ShoppingCartRepositoryImpl;

public final class TaskDispatcher implements n5.b_2.a_2, w6.h_2, sh.c_2 {
    public final int mode;
    public final Object target;

    public TaskDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final w6.i_2 c(Object o) {
        y9.c_2 remoteConfig = (y9.c_2) this.target;
        Void unused = (Void) o;
        w6.i_2<z9.e_2> firstTask = remoteConfig.d.b();
        w6.i_2<z9.e_2> secondTask = remoteConfig.e.b();
        // Both tasks are obtained before they are combined, and the y9.b_2 continuation gets each
        // task so it can read them separately.
        return w6.l_2.g(firstTask, secondTask).i(remoteConfig.c, new y9.b_2(remoteConfig, firstTask, secondTask));
    }

    @Override
    public final void f(Object o) {
        switch (mode) {
            case 2:
                {
                    BasePresenterViewModel viewModel = (MainActivityViewModel) this.target;
                    Throwable error = (Throwable) o;
                    v8.e_2.k(viewModel, "this$0");
                    MainView view = (MainView) viewModel.view;
                    // With no attached view the error is dropped and nothing is shown.
                    if (view != null) {
                        view.onError();
                    }
                    return;
                }
            default:
                {
                    // Every mode other than 2 reaches this branch and stores the cart in the
                    // repository.
                    ShoppingCartRepositoryImpl repository = (ShoppingCartRepositoryImpl) this.target;
                    ShoppingCart cart = (ShoppingCart) o;
                    v8.e_2.k(repository, "this$0");
                    repository.setCart(cart);
                    return;
                }
        }
    }

    @Override
    public final Object execute() {
        return ((m5.c_2) target).a();
    }
}
