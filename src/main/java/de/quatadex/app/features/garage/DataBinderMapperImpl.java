/*
 * Resolves the garage module's eight layouts, such as the item lists, car details and the bottom
 * sheets, to their generated data-binding classes. A layout resource id goes through layoutIds to
 * a case from 1 to 8, and getDataBinder returns that case's binding only when the root view tag is
 * the layout's "_0" string. layoutIdsByTag answers the reverse question for getLayoutId. brNames
 * holds just the "_all" entry, and collectDependencies lists three other mappers.
 */
package de.quatadex.app.features.garage;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.quatadex.app.R;

import java.util.ArrayList;
import java.util.List;


import app.databinding3.ToolbarBindingImpl;
import app.databinding3.GarageKbaBindingImpl;
import app.databinding3.CarDetailsBindingImpl;
import app.databinding3.GarageListBindingImpl;
import app.databinding3.HelpDialogBindingImpl;
import app.databinding3.ListItemBindingImpl;
import app.databinding3.KbaDialogBindingImpl;
import app.databinding3.LayoutVinPopoverBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to this module's internal binding index.
    public static final SparseIntArray layoutIds = new SparseIntArray(8);

    static {
        // Numbering from 1 keeps 0 free for SparseIntArray's absent-key default, which
        // getDataBinder reads as a layout this module does not handle.
        layoutIds.put(R.layout.activity_garage_itemslist, 1);
        layoutIds.put(R.layout.activity_garage_main, 2);
        layoutIds.put(R.layout.fragment_customer_car_details, 3);
        layoutIds.put(R.layout.fragment_garage_itemslist, 4);
        layoutIds.put(R.layout.layout_bottom_sheet, 5);
        layoutIds.put(R.layout.layout_item_by_kba, 6);
        layoutIds.put(R.layout.layout_kba_select_list_bottom_sheet, 7);
        layoutIds.put(R.layout.layout_vin_popover, 8);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Creates three new mapper instances on every call, with a capacity that matches the three
        // entries.
        List<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new de.quatadex.corex.presentation.DataBinderMapperImpl());
        result.add(new de.quatadex.libraries.common.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.layout_vin_popover gives 8, and case 8 expects
        // "layout/layout_vin_popover_0". The binding per case follows this switch, so
        // layout_bottom_sheet yields HelpDialogBindingImpl.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // The null check comes first so that a missing tag gives RuntimeException, while a
            // mismatched tag gives the case's IllegalArgumentException.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case  1: {
                    if ("layout/activity_garage_itemslist_0".equals(tag)) {
                        return new ToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_garage_itemslist is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_garage_main_0".equals(tag)) {
                        return new GarageKbaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_garage_main is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/fragment_customer_car_details_0".equals(tag)) {
                        return new CarDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_customer_car_details is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/fragment_garage_itemslist_0".equals(tag)) {
                        return new GarageListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_garage_itemslist is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/layout_bottom_sheet_0".equals(tag)) {
                        return new HelpDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bottom_sheet is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/layout_item_by_kba_0".equals(tag)) {
                        return new ListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_item_by_kba is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/layout_kba_select_list_bottom_sheet_0".equals(tag)) {
                        return new KbaDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_kba_select_list_bottom_sheet is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/layout_vin_popover_0".equals(tag)) {
                        return new LayoutVinPopoverBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_vin_popover is invalid. Received: " + tag);
                }
            }
        }
        // Only layout ids that are not in layoutIds get here.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The array variant verifies only the first view's tag for this module's layouts and
        // otherwise returns null without building anything.
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /** Layout ids by the tag "layout/<name>_0" of the root of each layout above. */
    private static final java.util.HashMap<String, Integer> layoutIdsByTag = new java.util.HashMap<>(8);

    static {
        // These keys are the exact tags getDataBinder compares against, so
        // getLayoutId("layout/layout_item_by_kba_0") returns R.layout.layout_item_by_kba.
        layoutIdsByTag.put("layout/activity_garage_itemslist_0", R.layout.activity_garage_itemslist);
        layoutIdsByTag.put("layout/activity_garage_main_0", R.layout.activity_garage_main);
        layoutIdsByTag.put("layout/fragment_customer_car_details_0", R.layout.fragment_customer_car_details);
        layoutIdsByTag.put("layout/fragment_garage_itemslist_0", R.layout.fragment_garage_itemslist);
        layoutIdsByTag.put("layout/layout_bottom_sheet_0", R.layout.layout_bottom_sheet);
        layoutIdsByTag.put("layout/layout_item_by_kba_0", R.layout.layout_item_by_kba);
        layoutIdsByTag.put("layout/layout_kba_select_list_bottom_sheet_0", R.layout.layout_kba_select_list_bottom_sheet);
        layoutIdsByTag.put("layout/layout_vin_popover_0", R.layout.layout_vin_popover);
    }

    /** Names of the binding variables by the ids the bindings of this module notify with. */
    private static final android.util.SparseArray<String> brNames = new android.util.SparseArray<>();

    static {
        // Id 0 is the only entry, so convertBrIdToString returns null for any other id.
        brNames.put(0, "_all");
    }

    @Override
    public int getLayoutId(String tag) {
        // Gives 0 for a null tag or for a tag outside the table above.
        Integer layoutId = tag == null ? null : layoutIdsByTag.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns "_all" for 0 and null for every other id.
        return brNames.get(localId);
    }
}
