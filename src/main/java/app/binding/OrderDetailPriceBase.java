/*
 * Abstract binding that holds final references to an included ProductSummaryBinding and two text
 * views, with one observed local field slot. Subclasses store the item in the public
 * orderItemUiModel field through setItem, and getItem returns it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.orders.ui.OrderItemUiModel;

public abstract class OrderDetailPriceBase extends ViewDataBinding {
  public final ProductSummaryBinding includedBinding;
  public final TextView priceView;
  public final TextView valueView;

    public OrderItemUiModel orderItemUiModel;

  public OrderDetailPriceBase(final Object dataBindingComponent, final View root,
      final ProductSummaryBinding includedBinding, final TextView valueView, final TextView priceView) {
    super(dataBindingComponent, root, 1);
    this.includedBinding = includedBinding;
    this.valueView = valueView;
    this.priceView = priceView;
  }

  public abstract void setItem(OrderItemUiModel item);

    public static final int layoutId = 0;

  public OrderItemUiModel getItem() {
    return orderItemUiModel;
  }
}
