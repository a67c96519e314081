/*
 * Serves as this module's data-binding mapper, which holds no layouts of its own and leaves real
 * binding to the mappers it returns from collectDependencies. Its layout lookup and binder lookups
 * yield nothing, and the binding-variable lookup names only id 0. The ten dependency mappers cover
 * the base adapters and the feature, core, library and remote-config modules.
 */
package de.quatadex.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * This mapper creates no bindings itself: both getDataBinder overloads always return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a positive local id; only a value above 0 makes getDataBinder
   * demand a tagged view.
   */
  public static final SparseIntArray layoutIds;

  static  {
    // Empty map: get returns 0 for every layoutId, so the tag checks in getDataBinder never run.
    layoutIds = new SparseIntArray(0);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 10 matches the number of mappers added below, so the list never
    // grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.quatadex.app.features.account.DataBinderMapperImpl());
    result.add(new de.quatadex.app.features.cart.DataBinderMapperImpl());
    result.add(new de.quatadex.app.features.catalog.DataBinderMapperImpl());
    result.add(new de.quatadex.app.features.garage.DataBinderMapperImpl());
    result.add(new de.quatadex.app.features.wishlist.DataBinderMapperImpl());
    result.add(new de.quatadex.corex.domain.DataBinderMapperImpl());
    result.add(new de.quatadex.corex.presentation.DataBinderMapperImpl());
    result.add(new de.quatadex.libraries.common.DataBinderMapperImpl());
    result.add(new de.quatadex.remoteconfig.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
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
    // Returning early on an empty array keeps views[0] from being read and throwing
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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
    brNames.put(0, "_all");
  }

  @Override
  public int getLayoutId(String tag) {
    // This module has no layouts of its own.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so 0 gives "_all" and any other id,
    // for example 5, gives null.
    return brNames.get(localId);
  }
}
