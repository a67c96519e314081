/*
 * Maps a value from an upstream step to the next step, and the mode together with two stored
 * values chooses the work. Mode 1 observes a product for the garage's selected car through the
 * catalog repository. Any other mode applies a discount code to the cart by a path chosen from the
 * cart state: an existing cart gets the code directly, a missing cart is created and stored first,
 * and error or idle states fetch the cart before sending. execute ignores mode and reports every
 * entry of an event-count map to a job.
 */
package app.jobs;

import am.c0_2;
import am.w_2;

import de.quatadex.app.MainActivityViewModel;
import de.quatadex.app.domain.models.Garage;
import de.quatadex.app.domain.models.GarageEntry;
import de.quatadex.app.domain.models.ShoppingCartState;
import de.quatadex.app.domain.models.refactor.cart.ShoppingCart;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.listeners.AddProductsToCartFunction;

import app.data.repository.ShoppingCartRepositoryImpl;

import app.jobs.o_2;

import repository.ProductRepository;

public final class DeepLinkCartHandler implements n5.b_2.a_2, sh.d_2 {
    public final int mode;
    public final Object input;
    public final Object context;

    public DeepLinkCartHandler(Object input, Object context, int mode) {
        this.mode = mode;
        this.input = input;
        this.context = context;
    }

    @Override
    public final Object a(Object o) {
        switch (mode) {
            case 1:
                {
                    MainActivityViewModel viewModel = (MainActivityViewModel) this.input;
                    String productId = (String) this.context;
                    Garage garage = (Garage) o;
                    v8.e_2.k(viewModel, "this$0");
                    v8.e_2.k(productId, "$productId");
                    v8.e_2.k(garage, "garage");
                    ProductRepository catalogRepository = viewModel.catalogRepository;
                    GarageEntry selectedCar = garage.getSelectedCar();
                    // A garage with no selected car passes a null car id, so the product is
                    // observed without a car.
                    return catalogRepository.observeProduct(productId, selectedCar == null ? null : selectedCar.getCarId(), null);
                }
            default:
                {
                    String discountCode = (String) this.input;
                    ShoppingCartRepositoryImpl repository = (ShoppingCartRepositoryImpl) this.context;
                    ShoppingCartState state = (ShoppingCartState) o;
                    v8.e_2.k(discountCode, "$discountCode");
                    v8.e_2.k(repository, "this$0");
                    v8.e_2.k(state, "cartState");
                    // Prints the state to standard output on every call in this mode.
                    System.out.println((Object) v8.e_2.A("DEEPLINK - cartState :", state));
                    // The code is wrapped as a text/plain request body, and the same body object
                    // is handed to whichever branch runs.
                    c0_2 body = c0_2.a.a(discountCode, w_2.d.b("text/plain"));
                    oh.k_2 single;
                    if (state instanceof ShoppingCartState.HasCart) {
                        ShoppingCart cart = ((ShoppingCartState.HasCart) state).getCart();
                        single = repository.apiRx.addProductsToCart(cart.getId(), body);
                    } else if (v8.e_2.e(state, ShoppingCartState.NotExistent.INSTANCE)) {
                        // Create the cart first, store it, then send the body to it
                        oh.k_2 cartRequest = repository.apiRx.getCart();
                        q2.c_2 mapper = q2.c_2.w;
                        Objects.requireNonNull(cartRequest);
                        ai.f_2 mapped = new ai.f_2<>(cartRequest, mapper);
                        // ActionDispatcher in mode 3 is the step that calls setCart on the
                        // repository with the created cart.
                        ActionDispatcher storeCart = new ActionDispatcher(repository, 3);
                        ai.b_2 stored = new ai.b_2<>(mapped, storeCart);
                        AddProductsToCartFunction sendBody = new AddProductsToCartFunction(repository, body);
                        single = new ai.d_2<>(stored, sendBody);
                    } else {
                        // Any state type outside these branches throws d8.o_2(1) rather than
                        // returning a step.
                        if (!(state instanceof ShoppingCartState.InitialError)
                                && !(state instanceof ShoppingCartState.CartError)
                                && !(state instanceof ShoppingCartState.Idle)) {
                            throw new d8.o_2(1);
                        }
                        // InitialError, CartError and Idle all fetch the cart, and
                        // CartCallbackAdapter then adds the body to the fetched cart's id.
                        oh.k_2 fetched = repository.fetchCart();
                        CartCallbackAdapter sendBody = new CartCallbackAdapter(repository, body);
                        single = new ai.d_2<>(fetched, sendBody);
                    }
                    return single;
                }
        }
    }

    @Override
    public final Object execute() {
        o_2 job = (o_2) this.input;
        Map eventCounts = (Map) this.context;
        Objects.requireNonNull(job);
        // Each entry's value is unboxed as its count and its key becomes the string argument, with
        // INVALID_PAYLOD as the reason. An empty map makes no calls, and a null value throws
        // NullPointerException on unboxing.
        for (Map.Entry entry : (Set<Map.Entry>) eventCounts.entrySet()) {
            job.i.f(((Integer) entry.getValue()).intValue(), i5.c_2.a_2.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }
}
