/*
 * Routes LiveData changes to one of four screens chosen by kind, casting target to that screen's
 * type. Kind 0 puts a wishlist count on the main activity's badge. Kind 1 loads the checkout page
 * with headers built from a token. Kind 2 writes a string into the dashboard's environment
 * switcher button. Every other kind picks the wishlist's empty-state message by whether a token
 * string is empty. Each branch casts both target and value without checks, so the kind must match
 * the target's type and the type the screen's LiveData emits.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import checks.KotlinChecks;
import de.quatadex.app.MainActivity;
import de.quatadex.app.R;
import de.quatadex.app.features.cart.checkout.CartCheckoutFragment;
import de.quatadex.app.features.cart.checkout.CartCheckoutParcel;
import de.quatadex.app.features.catalog.ui.dashboard.DashboardFragment;
import de.quatadex.app.features.wishlist.presentation.WishListFragment;
import app.databinding2.MainLayoutBinding;

import java.util.LinkedHashMap;

/**
 * Observer shared by several screens; {@code kind} selects which screen's callback runs.
 */
public final class FragmentUpdateObserver implements Observer<Object> {
    public final int kind;

    public final Object target;

    public FragmentUpdateObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        switch (kind) {
            case 2: {
                // The value is the label text, and it replaces the button's text on every
                // emission.
                DashboardFragment dashboardFragment = (DashboardFragment) this.target;
                String text = (String) value;
                int index = DashboardFragment.DEFAULT_INDEX;
                KotlinChecks.checkNotNullParameter(dashboardFragment, "this$0");
                // trackedImpressions works here as a view cache keyed by resource id. A view found
                // by findViewById is stored, so later emissions skip the tree search.
                LinkedHashMap cache = dashboardFragment.trackedImpressions;
                // Look the view up in the cache first, then in the fragment's view tree.
                View view = (View) cache.get(R.id.dashboard_btn_environment_switcher);
                if (view == null) {
                    View root = dashboardFragment.getView();
                    if (root != null) {
                        view = root.findViewById(R.id.dashboard_btn_environment_switcher);
                        if (view != null) {
                            cache.put(R.id.dashboard_btn_environment_switcher, view);
                        } else {
                            view = null;
                        }
                    } else {
                        view = null;
                    }
                }
                ((TextView) view).setText(text);
                return;
            }
            case 1: {
                CartCheckoutFragment fragment = (CartCheckoutFragment) this.target;
                String token = (String) value;
                int flags = CartCheckoutFragment.DEFAULT_FLAGS;
                KotlinChecks.checkNotNullParameter(fragment, "this$0");
                KotlinChecks.checkNotNullExpressionValue(token, "it");
                // A non-empty token takes the URL from the view model's checkout session, and an
                // empty one takes the URL in the cart parcel. Headers are built from the token in
                // both cases, even when it is empty.
                if (token.length() > 0) {
                    fragment.loadCheckoutPage(fragment.getViewModel().checkoutSession.getCheckoutUrl(), fragment.createHeaders(token));
                } else {
                    fragment.loadCheckoutPage(((CartCheckoutParcel) fragment.cartParcel.getValue()).checkoutUrl, fragment.createHeaders(token));
                }
                return;
            }
            case 0: {
                MainActivity mainActivity = (MainActivity) this.target;
                Integer count = (Integer) value;
                int flag = MainActivity.defaultFlag;
                KotlinChecks.checkNotNullParameter(mainActivity, "this$0");
                // The emitted count always updates the Wishlist item's badge and never another nav
                // item.
                MainNavItem item = MainNavItem.Wishlist;
                KotlinChecks.checkNotNullExpressionValue(count, "count");
                mainActivity.updateBadgeCount(item, count);
                return;
            }
            default: {
                WishListFragment fragment = (WishListFragment) this.target;
                String token = (String) value;
                int index = WishListFragment.DEFAULT_INDEX;
                KotlinChecks.checkNotNullParameter(fragment, "this$0");
                // The message view is read from the binding's emptyState layout on each emission.
                MainLayoutBinding binding = fragment.binding;
                KotlinChecks.checkNotNull(binding);
                TextView emptyText = binding.emptyState.message;
                KotlinChecks.checkNotNullExpressionValue(token, "it");
                String text;
                // A non-empty token selects the logged-in wording. For example, "abc" gives
                // empty_wishlist_text_logged_in and "" gives the logged-out text.
                if (token.length() > 0) {
                    text = fragment.getString(R.string.empty_wishlist_text_logged_in);
                    KotlinChecks.checkNotNullExpressionValue(text, "{\n            getString(\u2026text_logged_in)\n        }");
                } else {
                    text = fragment.getString(R.string.empty_wishlist_text_logged_out);
                    KotlinChecks.checkNotNullExpressionValue(text, "{\n            getString(\u2026ext_logged_out)\n        }");
                }
                emptyText.setText(text);
                return;
            }
        }
    }
}
