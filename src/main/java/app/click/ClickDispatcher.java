/*
 * Routes a click to one of several adapter callbacks, so one listener class serves order rows,
 * cart items, quantity selectors and filter options. The constructor fixes a target, a payload and
 * a kind code. On each click, onClick casts target and payload to the types that kind selects,
 * then invokes that target's callback with the payload or with a value read from it.
 */
package app.click;

import android.view.View;

import adapter.AdapterDelegate;
import app.cart3.B2BCartItemAdapterDelegate;
import app.cart3.B2BCartItemUiModel;
import app.filter.FilterOptionItem;
import quantity.CartItemQuantity;
import app.cart4.SelectorViewHolder;
import v8.e_2;

public final class ClickDispatcher implements View.OnClickListener {

    public final AdapterDelegate target;
    public final Object payload;
    public final int kind; // 0: OrderViewHolder (OrderUiModel), 1: B2BCartItemAdapterDelegate (B2BCartItemUiModel), 2: SelectorViewHolder (CartItemQuantity), otherwise: SelectorViewHolder (FilterOptionItem)
    public ClickDispatcher(AdapterDelegate target, Object payload, int kind) {
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }
    @Override
    public void onClick(View v) {
        // Any kind other than 0, 1 or 2 falls to the filter-option branch. If target or payload is
        // not the type its branch casts to, the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                OrderViewHolder t = (OrderViewHolder) target;
                OrderUiModel p = (OrderUiModel) payload;
                e_2.k(t, "$this_runCatching");
                e_2.k(p, "$model");
                t.onOrderClicked.invoke(p);
                break;
            }
            case 1: {
                B2BCartItemAdapterDelegate t = (B2BCartItemAdapterDelegate) target;
                B2BCartItemUiModel p = (B2BCartItemUiModel) payload;
                e_2.k(t, "this$0");
                e_2.k(p, "$model");
                // The callback receives the product model held inside the cart item, not the cart
                // item model itself.
                t.onCartItemClicked.invoke(p.getProductUiModel());
                break;
            }
            case 2: {
                SelectorViewHolder t = (SelectorViewHolder) target;
                CartItemQuantity p = (CartItemQuantity) payload;
                e_2.k(t, "this$0");
                e_2.k(p, "$model");
                // The selector callback gets only the quantity value here, while the default
                // branch invokes the same callback with a filter title instead.
                t.onItemClick.invoke(p.getQuantity());
                break;
            }
            default: {
                SelectorViewHolder t = (SelectorViewHolder) target;
                FilterOptionItem p = (FilterOptionItem) payload;
                e_2.k(t, "this$0");
                e_2.k(p, "$model");
                t.onItemClick.invoke(p.getFilter().getTitle());
                break;
            }
        }
    }
}
