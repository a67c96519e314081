/*
 * Holds two constructor values whose meaning depends on which entry point is called, and each
 * method casts them itself. a treats them as a cart repository and a request body and adds
 * products to the cart whose id the emitted DTO carries. e treats them as an email and a customer
 * id and identifies the customer in Exponea once a task yields a mobile id. f treats them as a
 * discount code and the main view model and shows the matching discount's popup, and execute
 * treats them as a job and a transport context.
 */
package app.jobs;

import am.c0_2;

import com.exponea.sdk.Exponea;
import com.exponea.sdk.models.CustomerIds;
import com.exponea.sdk.models.PropertiesList;

import de.quatadex.app.MainActivityViewModel;
import de.quatadex.app.domain.clean.dto.cart.ShoppingCartDto;
import de.quatadex.app.domain.models.ShoppingCartState;
import de.quatadex.app.domain.models.ShoppingcartKt;
import de.quatadex.app.domain.models.refactor.cart.ShoppingCart;
import de.quatadex.app.domain.models.refactor.discount.CartDiscount;
import de.quatadex.app.presentation.base.BasePresenterViewModel;

import java.util.HashMap;
import java.util.Iterator;

import app.listeners.MainView;

import app.data.repository.ShoppingCartRepositoryImpl;

import app.jobs.o_2;

public final class CartCallbackAdapter implements n5.b_2.a_2, sh.c_2, sh.d_2, w6.d_2 {
    public final Object owner;
    public final Object argument;

    public CartCallbackAdapter(Object owner, Object argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object a(Object o) {
        ShoppingCartRepositoryImpl repository = (ShoppingCartRepositoryImpl) this.owner;
        c0_2 body = (c0_2) this.argument;
        ShoppingCartDto dto = (ShoppingCartDto) o;
        v8.e_2.k(repository, "this$0");
        v8.e_2.k(body, "$body");
        v8.e_2.k(dto, "it");
        // The cart id comes from the emitted DTO, so this step can follow one that fetches the
        // cart, as DeepLinkCartHandler chains it after fetchCart.
        return repository.apiRx.addProductsToCart(dto.getId(), body);
    }

    @Override
    public final void e(w6.i_2 task) {
        String email = (String) this.owner;
        String customerId = (String) this.argument;
        v8.e_2.k(task, "task");
        // Nothing is sent when the task fails or yields a null id. MobileID is always set, and
        // email and CustomerID are added only when non-null, so a null email gives identifiers
        // with MobileID and CustomerID only.
        if (task.o()) {
            String mobileId = (String) task.k();
            if (mobileId != null) {
                CustomerIds customerIds = new CustomerIds().withId("MobileID", mobileId);
                if (email != null) {
                    customerIds.withId("email", email);
                }
                if (customerId != null) {
                    customerIds.withId("CustomerID", customerId);
                }
                // The customer is identified with an empty properties map.
                Exponea.INSTANCE.identifyCustomer(customerIds, new PropertiesList(new HashMap<>()));
            }
        }
    }

    @Override
    public final void f(Object o) {
        String discountCode = (String) this.owner;
        BasePresenterViewModel viewModel = (MainActivityViewModel) this.argument;
        ShoppingCartState state = (ShoppingCartState) o;
        v8.e_2.k(viewModel, "this$0");
        v8.e_2.j(state, "it");
        // Each missing piece ends the call without showing anything: no cart, a null discount
        // list, no matching code, no popup, a blank header or content, or no attached view.
        ShoppingCart shoppingCartOrNull = ShoppingcartKt.getShoppingCartOrNull(state);
        if (shoppingCartOrNull == null) {
            return;
        }
        Iterable discounts = shoppingCartOrNull.getDiscounts();
        if (discounts == null) {
            return;
        }
        Iterator iterator = discounts.iterator();
        Object next;
        // Scans for the first discount where v8.e_2.e(code, discountCode) is true and leaves next
        // null when the iterator runs out. A code that appears twice shows only the first discount
        // with it.
        do {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
        } while (!v8.e_2.e(((CartDiscount) next).getCode(), discountCode));
        CartDiscount discount = (CartDiscount) next;
        if (discount == null) {
            return;
        }
        CartDiscount.Popup popup = discount.getPopup();
        if (popup == null) {
            return;
        }
        String header = popup.getHeader();
        if (header == null || header.length() == 0) {
            return;
        }
        String content = popup.getContent();
        if (content == null || content.length() == 0) {
            return;
        }
        MainView view = (MainView) viewModel.view;
        if (view == null) {
            return;
        }
        String popupHeader = popup.getHeader();
        v8.e_2.h(popupHeader);
        String popupContent = popup.getContent();
        v8.e_2.h(popupContent);
        // The content goes through dh.n_2.b and toString before display, while the header is
        // passed as it is.
        view.showDiscountPopup(popupHeader, dh.n_2.b(popupContent).toString());
    }

    @Override
    public final Object execute() {
        // Delegates to job.c.N with the transport context and returns its result unchanged.
        o_2 job = (o_2) this.owner;
        f5.s_2 transportContext = (f5.s_2) this.argument;
        return job.c.N(transportContext);
    }
}
