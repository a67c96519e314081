/*
 * Abstract binding with no observed local fields. inflate builds the itemview_orders_info layout
 * through ViewDataBinding.inflateInternal without a binding component, and subclasses define
 * renderEmpty.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OrderItemPriceBase extends ViewDataBinding {

  public static final int layoutId = 0;

  public OrderItemPriceBase(final Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }

  public abstract void renderEmpty();

  public static OrderItemPriceBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, de.quatadex.app.R.layout.itemview_orders_info, parent, attachToParent, null);
  }
}
