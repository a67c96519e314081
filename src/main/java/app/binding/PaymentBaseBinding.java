/*
 * Exposes the price-summary views of the B2C order details item and the price model they show: pay
 * button, nested subtotals binding, totals and tax layouts and three amount views. inflate builds
 * the binding from that layout, setData is left to a subclass, and getData hands back mData.
 */
package app.binding;

import de.quatadex.app.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import orderdetails2.OrderPriceAmountsUiModel;

public abstract class PaymentBaseBinding extends ViewDataBinding {
  public static final int ZERO = 0;

  @NonNull
  public final Button payButton;

  @NonNull
  public final DiscountsVouchersBinding subtotalsInclude;

  @NonNull
  public final LinearLayout totalsLayout;

  @NonNull
  public final TextView totalAmountView;

  @NonNull
  public final TextView netAmountView;

  @NonNull
  public final LinearLayout taxLayout;

  @NonNull
  public final TextView grossAmountView;

  /**
   * Null until a subclass's setData stores a model.
   */
  public OrderPriceAmountsUiModel mData;

  public PaymentBaseBinding(Object _bindingComponent, View _root,
      Button payButton, DiscountsVouchersBinding subtotalsInclude, LinearLayout totalsLayout,
      TextView totalAmountView, TextView netAmountView, LinearLayout taxLayout,
      TextView grossAmountView) {
    // Reserves one observable local field for the subclass.
    super(_bindingComponent, _root, 1);
    this.payButton = payButton;
    this.subtotalsInclude = subtotalsInclude;
    this.totalsLayout = totalsLayout;
    this.totalAmountView = totalAmountView;
    this.netAmountView = netAmountView;
    this.taxLayout = taxLayout;
    this.grossAmountView = grossAmountView;
  }

  public abstract void setData(@Nullable OrderPriceAmountsUiModel data);

  public OrderPriceAmountsUiModel getData() {
    return mData;
  }

  public static PaymentBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passes no binding component; attachToParent decides whether the new root is added to parent
    // at once.
    return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_order_details_prices_b2c, parent, attachToParent, null);
  }
}
