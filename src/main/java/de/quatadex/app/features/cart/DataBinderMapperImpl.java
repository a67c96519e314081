/*
 * Resolves the cart module's layouts to their generated binding classes for Android data binding.
 * Two static tables describe the same twelve layouts from opposite ends. layoutIds turns a layout
 * resource id into a case index from 1 to 12, and getDataBinder checks the root view tag against
 * that case before it builds a binding. layoutIdsByTag turns a root tag back into the resource id
 * for getLayoutId. brNames answers convertBrIdToString, and collectDependencies lists the mappers
 * of other modules. Static blocks fill every table when the class is initialized, before any
 * instance exists.
 */
package de.quatadex.app.features.cart;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.CartViewBinding;
import app.databinding.CartDiscountBinding;
import app.databinding.ItemTextBinding;
import app.databinding.CartProductB2bBinding;
import app.databinding.CartProductB2cBinding;
import app.databinding.ProductMenuItemBinding;
import app.databinding.DividerBinding;
import app.databinding.ChangeAmountBottomSheetBinding;
import app.databinding.EmptyCartBinding;
import app.databinding.CheckoutSheetBinding;
import app.databinding.ShimmerBinding;
import app.databinding.CartSuccessBinding;

import de.quatadex.app.R;

import java.util.ArrayList;
import java.util.List;


/**
 * Holds no instance state, since every method reads only the static tables, so any two instances
 * behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to this module's internal binding index.
    public static final SparseIntArray layoutIds = new SparseIntArray(12);

    static {
        // Indexes start at 1 because SparseIntArray.get returns 0 for an absent key, and
        // getDataBinder treats 0 as a layout this mapper does not handle. A new layout needs a
        // fresh index here, a matching case in the switch and an entry in layoutIdsByTag.
        layoutIds.put(R.layout.fragment_cart, 1);
        layoutIds.put(R.layout.fragment_cart_checkout, 2);
        layoutIds.put(R.layout.itemview_cart_discount_input, 3);
        layoutIds.put(R.layout.itemview_cart_group_header, 4);
        layoutIds.put(R.layout.itemview_cart_item_b2b, 5);
        layoutIds.put(R.layout.itemview_cart_item_b2c, 6);
        layoutIds.put(R.layout.itemview_cart_product_item, 7);
        layoutIds.put(R.layout.itemview_cart_quantity_selector, 8);
        layoutIds.put(R.layout.layout_cart_quantity_selector, 9);
        layoutIds.put(R.layout.layout_empty_cart, 10);
        layoutIds.put(R.layout.layout_to_checkout, 11);
        layoutIds.put(R.layout.view_cart_shimmer, 12);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Builds a fresh list with new mapper instances on each call; the initial capacity of 5
        // matches the five entries added, in this order.
        List<DataBinderMapper> result = new ArrayList<>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new de.quatadex.app.features.account.DataBinderMapperImpl());
        result.add(new de.quatadex.corex.domain.DataBinderMapperImpl());
        result.add(new de.quatadex.corex.presentation.DataBinderMapperImpl());
        result.add(new de.quatadex.libraries.common.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.fragment_cart gives 1, and case 1 then expects the tag
        // "layout/fragment_cart_0". A layout id not put above gives 0, so the whole block is
        // skipped and the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // An untagged root view cannot be matched to any case, so it fails here before the
            // switch. A tag that is present but different, or that is not a String at all, fails
            // the equals test and ends in that case's IllegalArgumentException.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the "_0" tag of its own layout. The binding class comes from
            // this switch, not from the layout name: fragment_cart_checkout yields
            // CartSuccessBinding, and itemview_cart_quantity_selector yields DividerBinding.
            switch (localizedLayoutId) {
                case  1: {
                    if ("layout/fragment_cart_0".equals(tag)) {
                        return new CartViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/fragment_cart_checkout_0".equals(tag)) {
                        return new CartSuccessBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cart_checkout is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/itemview_cart_discount_input_0".equals(tag)) {
                        return new CartDiscountBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for itemview_cart_discount_input is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/itemview_cart_group_header_0".equals(tag)) {
                        return new ItemTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for itemview_cart_group_header is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/itemview_cart_item_b2b_0".equals(tag)) {
                        return new CartProductB2bBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for itemview_cart_item_b2b is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/itemview_cart_item_b2c_0".equals(tag)) {
                        return new CartProductB2cBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for itemview_cart_item_b2c is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/itemview_cart_product_item_0".equals(tag)) {
                        return new ProductMenuItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for itemview_cart_product_item is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/itemview_cart_quantity_selector_0".equals(tag)) {
                        return new DividerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for itemview_cart_quantity_selector is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/layout_cart_quantity_selector_0".equals(tag)) {
                        return new ChangeAmountBottomSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_cart_quantity_selector is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/layout_empty_cart_0".equals(tag)) {
                        return new EmptyCartBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_empty_cart is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/layout_to_checkout_0".equals(tag)) {
                        return new CheckoutSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_to_checkout is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/view_cart_shimmer_0".equals(tag)) {
                        return new ShimmerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_cart_shimmer is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is not a key of layoutIds. Every matched case either returns
        // a binding or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Builds no binding from several root views. For a layout of this module it only requires
        // that the first view has a tag, throwing RuntimeException if it does not. It returns null
        // in every other case, including an empty array or a layout id of another module.
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /** Layout ids by the tag "layout/<name>_0" of the root of each layout above. */
    private static final java.util.HashMap<String, Integer> layoutIdsByTag = new java.util.HashMap<>(12);

    static {
        // Keys are the same strings that getDataBinder accepts, so a tag that passes there maps
        // back here to the resource id that selected its case.
        layoutIdsByTag.put("layout/fragment_cart_0", R.layout.fragment_cart);
        layoutIdsByTag.put("layout/fragment_cart_checkout_0", R.layout.fragment_cart_checkout);
        layoutIdsByTag.put("layout/itemview_cart_discount_input_0", R.layout.itemview_cart_discount_input);
        layoutIdsByTag.put("layout/itemview_cart_group_header_0", R.layout.itemview_cart_group_header);
        layoutIdsByTag.put("layout/itemview_cart_item_b2b_0", R.layout.itemview_cart_item_b2b);
        layoutIdsByTag.put("layout/itemview_cart_item_b2c_0", R.layout.itemview_cart_item_b2c);
        layoutIdsByTag.put("layout/itemview_cart_product_item_0", R.layout.itemview_cart_product_item);
        layoutIdsByTag.put("layout/itemview_cart_quantity_selector_0", R.layout.itemview_cart_quantity_selector);
        layoutIdsByTag.put("layout/layout_cart_quantity_selector_0", R.layout.layout_cart_quantity_selector);
        layoutIdsByTag.put("layout/layout_empty_cart_0", R.layout.layout_empty_cart);
        layoutIdsByTag.put("layout/layout_to_checkout_0", R.layout.layout_to_checkout);
        layoutIdsByTag.put("layout/view_cart_shimmer_0", R.layout.view_cart_shimmer);
    }

    /** Names of the binding variables by the ids the bindings of this module notify with. */
    private static final android.util.SparseArray<String> brNames = new android.util.SparseArray<>();

    static {
        // Ids missing from this table, such as 1, 7, 8 or 17, have no entry, and
        // convertBrIdToString returns null for them.
        brNames.put(0, "_all");
        brNames.put(2, "item");
        brNames.put(3, "product");
        brNames.put(4, "model");
        brNames.put(5, "checkoutState");
        brNames.put(6, "viewModel");
        brNames.put(9, "loggedIn");
        brNames.put(10, "removeClickListener");
        brNames.put(11, "editClickListener");
        brNames.put(15, "cartItem");
        brNames.put(16, "dividerItem");
        brNames.put(18, "visible");
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0 without a map lookup, and so does an unknown tag. For example,
        // "layout/fragment_dashboard_0" is not a key here, so this mapper returns 0 for it.
        Integer layoutId = tag == null ? null : layoutIdsByTag.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an absent key, so 18 gives "visible" while 17 gives
        // null.
        return brNames.get(localId);
    }
}
