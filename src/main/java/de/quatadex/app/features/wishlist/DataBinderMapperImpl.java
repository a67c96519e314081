/*
 * Data-binding mapper for a module whose lookup table starts empty. Both getDataBinder overloads
 * return null while it stays empty, getLayoutId returns 0 for every tag, and only binding id 0 has
 * a name. Its real content is collectDependencies, which names the base-adapter mapper and four
 * other module mappers.
 */
package de.quatadex.app.features.wishlist;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Resource id to local id; created with capacity 0 and never filled here, so get returns the
   * default 0 for any id.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below; each call builds a new list of new
    // instances.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.quatadex.app.features.account.DataBinderMapperImpl());
    result.add(new de.quatadex.corex.domain.DataBinderMapperImpl());
    result.add(new de.quatadex.corex.presentation.DataBinderMapperImpl());
    result.add(new de.quatadex.libraries.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // Zero means the layout id is not handled here, and with an empty table that holds for every
    // id, so the tag check is skipped and null is returned.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** Names of the binding variables by the ids the bindings of this module notify with. */
  private static final android.util.SparseArray<String> brNames = new android.util.SparseArray<>();

  static {
    // Only id 0 is named, as "_all"; convertBrIdToString(3) would return null, the SparseArray
    // default.
    brNames.put(0, "_all");
  }

  @Override
  public int getLayoutId(String tag) {
    // This module has no layouts of its own.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return brNames.get(localId);
  }
}
