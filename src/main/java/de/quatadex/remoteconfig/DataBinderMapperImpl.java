/*
 * Data-binding mapper for a module with no layouts. Its lookup table starts empty, getLayoutId
 * returns 0 for every tag, and only binding id 0 is named. It depends on nothing but the
 * base-adapter mapper.
 */
package de.quatadex.remoteconfig;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Capacity 0 and never filled here, so lookups fall back to the default 0.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A single dependency, the base-adapter mapper, newly created on each call.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // With an empty table this is 0 for every layout id, so the method returns null without
    // reading the tag.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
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
    // Returns null for an empty array before views[0] could be indexed.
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
    // convertBrIdToString(0) returns "_all"; any other id returns null.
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
