/*
 * Turns a layout resource id plus an inflated root view into the matching ViewDataBinding for six
 * layouts. It works in two steps: layoutIdLookup maps the resource id to a small local id, then a
 * switch checks the root's tag against the expected "layout/<name>_0" string before constructing
 * the binding class. getLayoutId runs the other way, from tag to resource id, through
 * layoutIdsByTag. convertBrIdToString names three binding variable ids. collectDependencies lists
 * four further mappers besides this one. The two lookup tables and the switch must list the same
 * layouts to stay consistent.
 */
package de.quatadex.corex.presentation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.quatadex.app.R;

import java.util.ArrayList;
import java.util.List;


import app.databinding4.RalraVikBinding;
import app.databinding4.ItemViewCountryBinding;
import app.databinding4.ItemviewGarleLioBinding;
import app.databinding4.ProductInfoBinding;
import app.databinding4.RatingBinding;
import app.databinding4.SurveyBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, and the binder
   * methods read 0 as not handled here.
   */
  private static final int LAYOUT_COMPLEMENTARYPRODUCTSBOTTOMSHEET = 1;

  private static final int LAYOUT_CUSTOMVIEWEXPANDABLEINFOCARD = 2;

  private static final int LAYOUT_FRAGMENTCOMPLEMENTARYPRODUCTLIST = 3;

  private static final int LAYOUT_FRAGMENTSURVEY = 4;

  private static final int LAYOUT_ITEMVIEWCOUNTRY = 5;

  private static final int LAYOUT_ITEMVIEWCOMPLEMENTARYPRODUCT = 6;

  /**
   * Filled once by the static block below with six entries, one per case in the switch.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(6);

  static {
    layoutIdLookup.put(R.layout.complementary_products_bottom_sheet, LAYOUT_COMPLEMENTARYPRODUCTSBOTTOMSHEET);
    layoutIdLookup.put(R.layout.customview_expandable_info_card, LAYOUT_CUSTOMVIEWEXPANDABLEINFOCARD);
    layoutIdLookup.put(R.layout.fragment_complementary_product_list, LAYOUT_FRAGMENTCOMPLEMENTARYPRODUCTLIST);
    layoutIdLookup.put(R.layout.fragment_survey, LAYOUT_FRAGMENTSURVEY);
    layoutIdLookup.put(R.layout.item_view_country, LAYOUT_ITEMVIEWCOUNTRY);
    layoutIdLookup.put(R.layout.itemview_complementary_product, LAYOUT_ITEMVIEWCOMPLEMENTARYPRODUCT);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 4 for the base adapters, the domain, the common library and remote config mappers,
    // all newly created on each call.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.quatadex.corex.domain.DataBinderMapperImpl());
    result.add(new de.quatadex.libraries.common.DataBinderMapperImpl());
    result.add(new de.quatadex.remoteconfig.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.fragment_survey looks up 4; a root tagged "layout/fragment_survey_0"
    // yields a SurveyBinding. An id not in the table gives 0 and returns null.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The tag is required before any case runs, so a known layout with an untagged root fails
        // here rather than in the switch.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag of its layout's root and throws
      // IllegalArgumentException with the received tag otherwise; no case falls through.
      switch(localizedLayoutId) {
        case  LAYOUT_COMPLEMENTARYPRODUCTSBOTTOMSHEET: {
          if ("layout/complementary_products_bottom_sheet_0".equals(tag)) {
            // The bottom-sheet layout is bound with RatingBinding, using the component and root
            // view passed in.
            return new RatingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for complementary_products_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMVIEWEXPANDABLEINFOCARD: {
          if ("layout/customview_expandable_info_card_0".equals(tag)) {
            return new ProductInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for customview_expandable_info_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLEMENTARYPRODUCTLIST: {
          if ("layout/fragment_complementary_product_list_0".equals(tag)) {
            return new RalraVikBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complementary_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSURVEY: {
          if ("layout/fragment_survey_0".equals(tag)) {
            return new SurveyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_survey is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWCOUNTRY: {
          if ("layout/item_view_country_0".equals(tag)) {
            return new ItemViewCountryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_view_country is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWCOMPLEMENTARYPRODUCT: {
          if ("layout/itemview_complementary_product_0".equals(tag)) {
            return new ItemviewGarleLioBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for itemview_complementary_product is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array returns null before views[0] is touched.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** Layout ids by the tag "layout/<name>_0" of the root of each layout above. */
  private static final java.util.HashMap<String, Integer> layoutIdsByTag = new java.util.HashMap<>(6);

  static {
    // Keys must be the same strings the switch compares against, so renaming a layout means
    // editing both this table and the matching case.
    layoutIdsByTag.put("layout/complementary_products_bottom_sheet_0", R.layout.complementary_products_bottom_sheet);
    layoutIdsByTag.put("layout/customview_expandable_info_card_0", R.layout.customview_expandable_info_card);
    layoutIdsByTag.put("layout/fragment_complementary_product_list_0", R.layout.fragment_complementary_product_list);
    layoutIdsByTag.put("layout/fragment_survey_0", R.layout.fragment_survey);
    layoutIdsByTag.put("layout/item_view_country_0", R.layout.item_view_country);
    layoutIdsByTag.put("layout/itemview_complementary_product_0", R.layout.itemview_complementary_product);
  }

  /** Names of the binding variables by the ids the bindings of this module notify with. */
  private static final android.util.SparseArray<String> brNames = new android.util.SparseArray<>();

  static {
    // convertBrIdToString(8) returns "data" and 21 returns "viewModel"; any id not put here, such
    // as 5, returns null.
    brNames.put(0, "_all");
    brNames.put(8, "data");
    brNames.put(21, "viewModel");
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag skips the map lookup. Both a null tag and an unknown tag give 0, the same
    // not-found value the binder tables use.
    Integer layoutId = tag == null ? null : layoutIdsByTag.get(tag);
    // Unboxing happens only after the null check, so an unknown tag cannot cause a
    // NullPointerException.
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return brNames.get(localId);
  }
}
