/*
 * Abstract binding for an order price row. It keeps final references to an included
 * ProductSummaryBinding and two text views, reserves one observed local field, and holds the item
 * that subclasses store in setItem and getItem returns.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.orders.ui.OrderItemUiModel;

/**
 * base view for order net price detail
 */
public abstract class OrderDetailNetPriceBase extends ViewDataBinding {

  public final ProductSummaryBinding includedBinding;

  public final TextView priceView;
  public final TextView valueView;

  protected OrderItemUiModel item;

  public OrderDetailNetPriceBase(final Object bindingComponent, final View root,
      final ProductSummaryBinding includedBinding, final TextView valueView, final TextView priceView) {
    super(bindingComponent, root, 1);
    this.includedBinding = includedBinding;
    this.valueView = valueView;
    this.priceView = priceView;
  }

  public abstract void setItem(OrderItemUiModel item);

  public static final int layoutId = 0;

  public OrderItemUiModel getItem() {
    return item;
  }
}
