/*
 * Resolves the catalog module's eight layouts, covering the dashboard, the filters and the
 * promotion views, to their generated data-binding classes. getDataBinder maps a layout resource
 * id through layoutIds to a case from 1 to 8, then builds the binding only if the root view
 * carries that layout's "_0" tag. getLayoutId runs the reverse lookup through layoutIdsByTag, and
 * convertBrIdToString reads brNames. collectDependencies names six mappers of other modules. The
 * tables are filled once in static blocks and only read afterwards.
 */
package de.quatadex.app.features.catalog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.quatadex.app.R;

import app.binding.views.DashboardLayoutBindingImpl;
import app.binding.views.FilterSheetBindingImpl;
import app.binding.views.ProductInfoBindingImpl;
import app.binding.views.SimpleViewBindingImpl;
import app.binding.views.CardTextBindingImpl;
import app.binding.views.OptionsListBindingImpl;
import app.binding.views.ItemviewPromotionInteractiveBinding;
import app.binding.views.LayoutPromotionInfoPopupBinding;

import java.util.ArrayList;
import java.util.List;


public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to this module's internal binding index.
    public static final SparseIntArray layoutIds = new SparseIntArray(8);

    static {
        // Index 0 is never used, because layoutIds.get returns 0 for an unknown layout id and the
        // caller tests for a value greater than 0.
        layoutIds.put(R.layout.fragment_dashboard, 1);
        layoutIds.put(R.layout.fragment_filters, 2);
        layoutIds.put(R.layout.itemview_dashboard_category, 3);
        layoutIds.put(R.layout.itemview_filter_divider, 4);
        layoutIds.put(R.layout.itemview_filter_option, 5);
        layoutIds.put(R.layout.itemview_filters, 6);
        layoutIds.put(R.layout.itemview_promotion_interactive, 7);
        layoutIds.put(R.layout.layout_promotion_info_popup, 8);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Returns six new mapper instances per call; this is the only one of these module lists
        // that includes the remote-config mapper.
        List<DataBinderMapper> result = new ArrayList<>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new de.quatadex.app.features.account.DataBinderMapperImpl());
        result.add(new de.quatadex.corex.domain.DataBinderMapperImpl());
        result.add(new de.quatadex.corex.presentation.DataBinderMapperImpl());
        result.add(new de.quatadex.libraries.common.DataBinderMapperImpl());
        result.add(new de.quatadex.remoteconfig.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.itemview_filter_option gives 5, and case 5 builds
        // CardTextBindingImpl only if the tag is "layout/itemview_filter_option_0".
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A missing tag is reported as a RuntimeException before any case is tried. A wrong or
            // non-String tag instead reaches its case and throws IllegalArgumentException naming
            // the layout.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case  1: {
                    if ("layout/fragment_dashboard_0".equals(tag)) {
                        return new DashboardLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/fragment_filters_0".equals(tag)) {
                        return new FilterSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_filters is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/itemview_dashboard_category_0".equals(tag)) {
                        return new ProductInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for itemview_dashboard_category is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/itemview_filter_divider_0".equals(tag)) {
                        return new SimpleViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for itemview_filter_divider is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/itemview_filter_option_0".equals(tag)) {
                        return new CardTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for itemview_filter_option is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/itemview_filters_0".equals(tag)) {
                        return new OptionsListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for itemview_filters is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/itemview_promotion_interactive_0".equals(tag)) {
                        return new ItemviewPromotionInteractiveBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for itemview_promotion_interactive is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/layout_promotion_info_popup_0".equals(tag)) {
                        return new LayoutPromotionInfoPopupBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_promotion_info_popup is invalid. Received: " + tag);
                }
            }
        }
        // Returned only for layout ids outside layoutIds.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only checks that the first view is tagged when the layout belongs to this module. It
        // never builds a binding from the array and returns null whenever it does not throw.
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /** Layout ids by the tag "layout/<name>_0" of the root of each layout above. */
    private static final java.util.HashMap<String, Integer> layoutIdsByTag = new java.util.HashMap<>(8);

    static {
        // Each key equals the tag tested for the same layout in getDataBinder, which keeps the two
        // lookups inverse to each other.
        layoutIdsByTag.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
        layoutIdsByTag.put("layout/fragment_filters_0", R.layout.fragment_filters);
        layoutIdsByTag.put("layout/itemview_dashboard_category_0", R.layout.itemview_dashboard_category);
        layoutIdsByTag.put("layout/itemview_filter_divider_0", R.layout.itemview_filter_divider);
        layoutIdsByTag.put("layout/itemview_filter_option_0", R.layout.itemview_filter_option);
        layoutIdsByTag.put("layout/itemview_filters_0", R.layout.itemview_filters);
        layoutIdsByTag.put("layout/itemview_promotion_interactive_0", R.layout.itemview_promotion_interactive);
        layoutIdsByTag.put("layout/layout_promotion_info_popup_0", R.layout.layout_promotion_info_popup);
    }

    /** Names of the binding variables by the ids the bindings of this module notify with. */
    private static final android.util.SparseArray<String> brNames = new android.util.SparseArray<>();

    static {
        // Only 0 and 19 have names in this module, so any other id, for example 4, gives null from
        // convertBrIdToString.
        brNames.put(0, "_all");
        brNames.put(19, "model");
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both end in 0.
        Integer layoutId = tag == null ? null : layoutIdsByTag.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Looks the id up directly; 19 gives "model", and an id without an entry gives null.
        return brNames.get(localId);
    }
}
