/*
 * Holds the title, net and gross text views of the order discount row and the discount model shown
 * in them; inflate builds the binding from that layout and setData is left to a subclass.
 */
package app.binding;

import de.quatadex.app.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.order.discount.DiscountUiModel;

public abstract class TotalsBaseBinding extends ViewDataBinding {
  public static final int ZERO = 0;

  @NonNull
  public final TextView grossView;

  @NonNull
  public final TextView netView;

  @NonNull
  public final TextView titleView;

  /**
   * Last model given to setData, returned by getData; null until set.
   */
  public DiscountUiModel mData;

  public TotalsBaseBinding(Object _bindingComponent, View _root,
      TextView grossView, TextView netView, TextView titleView) {
    // No observable local fields, so the model is not watched for changes.
    super(_bindingComponent, _root, 0);
    this.grossView = grossView;
    this.netView = netView;
    this.titleView = titleView;
  }

  public abstract void setData(@Nullable DiscountUiModel data);

  public DiscountUiModel getData() {
    return mData;
  }

  public static TotalsBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_order_detail_discount, parent, attachToParent, null);
  }
}
