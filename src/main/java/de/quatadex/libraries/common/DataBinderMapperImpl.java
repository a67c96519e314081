/*
 * Data-binding mapper for a single layout, customview_app_toolbar, whose root it binds with
 * SearchToolbarBinding once the root carries the expected tag. getLayoutId maps that tag back to
 * the resource id, and only binding id 0 has a name. Its dependencies are the base adapters and
 * the remote config mapper.
 */
package de.quatadex.libraries.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.quatadex.app.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.holder.SearchToolbarBinding;


public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Starts at 1 so it never collides with the 0 that SparseIntArray.get returns for an absent key.
   */
  private static final int LAYOUT_CUSTOMVIEWAPPTOOLBAR = 1;

  /**
   * One entry, added in the static block below; every other resource id looks up 0.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(1);

  static {
    layoutIdLookup.put(R.layout.customview_app_toolbar, LAYOUT_CUSTOMVIEWAPPTOOLBAR);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Remote config lists only the base adapters, so the chain stops there.
    result.add(new de.quatadex.remoteconfig.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.customview_app_toolbar gives 1, and any other id gives 0 and ends in null.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CUSTOMVIEWAPPTOOLBAR: {
          // Any tag other than this exact string, such as one from a different layout, throws
          // IllegalArgumentException instead of returning a binding.
          if ("layout/customview_app_toolbar_0".equals(tag)) {
            return new SearchToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for customview_app_toolbar is invalid. Received: " + tag);
        }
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
      // Only the first view's tag is examined, after the empty-array check above.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** Layout ids by the tag "layout/<name>_0" of the root of each layout above. */
  private static final java.util.HashMap<String, Integer> layoutIdsByTag = new java.util.HashMap<>(1);

  static {
    // Must match the string compared in getDataBinder;
    // getLayoutId("layout/customview_app_toolbar_0") returns R.layout.customview_app_toolbar.
    layoutIdsByTag.put("layout/customview_app_toolbar_0", R.layout.customview_app_toolbar);
  }

  /** Names of the binding variables by the ids the bindings of this module notify with. */
  private static final android.util.SparseArray<String> brNames = new android.util.SparseArray<>();

  static {
    brNames.put(0, "_all");
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both return 0.
    Integer layoutId = tag == null ? null : layoutIdsByTag.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return brNames.get(localId);
  }
}
