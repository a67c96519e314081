/*
 * Binds an order price model to the B2B order details views and nests the subtotals binding.
 * setData stores the model, sets bit 0x2 and schedules a rebind. invalidateAll sets 0x4 and also
 * invalidates the nested binding, and a change reported by the nested binding sets 0x1.
 * executeBindings takes and clears the flags under the lock. It refreshes its own views only when
 * 0x2 or 0x4 is set, and always lets the nested binding run its own pass afterwards.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.bindingadapters.BindingAdapters;
import app.ordertax.OrderTaxUiModel;
import de.quatadex.app.R;
import de.quatadex.app.domain.models.refactor.orderdetail.PaymentType;
import orderdetails2.OrderPriceAmountsUiModel;

import java.util.List;

public final class OrderDetailsBinding extends OrderDetailsBaseBinding {
  /**
   * Twelve slots in the bindings array; the subtotals layout included in the root fills slot 7.
   */
  public static final IncludedLayouts sIncludes = new IncludedLayouts(12);

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sIncludes.setIncludes(0,
      new String[] {"view_order_details_subtotals"}, new int[] {7},
      new int[] {R.layout.view_order_details_subtotals});
    // Views reached by id only land in slots 8 to 11; they are mapped but never bound.
    sViewsWithIds.put(R.id.totalAmountTitleTextView, 8);
    sViewsWithIds.put(R.id.tvNetLabel, 9);
    sViewsWithIds.put(R.id.tvGrossAmountLabel, 10);
    sViewsWithIds.put(R.id.totalPaymentTitleTextView, 11);
  }

  public long mDirtyFlags = -1L;

  public OrderDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills slots 0 to 11 and creates the included binding described by sIncludes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private OrderDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (Button) bindings[6]
        , (DiscountsVouchersBinding) bindings[7]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[1]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[2]
        );
    // Clears the mapping tags on the bound views once their references are kept.
    this.payButton.setTag(null);
    // Registers the nested binding as a child of this one.
    setContainedBinding(this.subtotalsInclude);
    this.totalsLayout.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.totalAmountView.setTag(null);
    this.netAmountView.setTag(null);
    this.taxLayout.setTag(null);
    this.grossAmountView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once, so the whole pass works on one model even if setData runs meanwhile.
    OrderPriceAmountsUiModel data = mData;
    List<OrderTaxUiModel> dataOrderTaxes = null;
    String dataTotalB2B = null;
    boolean dataInvoiceUrlIsEmpty = false;
    int dataPaymentTypeGetLocalizedLabel = 0;
    String dataGrandTotalB2B = null;
    List<Integer> dataPaymentTypeGetIcons = null;

    // Only a new model (0x2) or a full invalidation (0x4) needs these values; a change in the
    // nested binding alone does not. For example, flags 0x1 give 0x1 & 0x6 = 0 and skip this
    // block.
    if ((dirtyFlags & 0x6L) != 0) {
      PaymentType dataPaymentType = null;
      String dataInvoiceUrl = null;
      // With a null model every value keeps its default: null texts, null taxes, label 0 and null
      // icons.
      if (data != null) {
        dataOrderTaxes = data.getTaxes();
        dataTotalB2B = data.getTotalB2B();
        dataInvoiceUrl = data.getInvoiceUrl();
        dataPaymentType = data.getPaymentType();
        dataGrandTotalB2B = data.getGrandTotalB2B();
      }
      // a missing invoice URL does not count as empty
      dataInvoiceUrlIsEmpty = dataInvoiceUrl != null ? dataInvoiceUrl.isEmpty() : false;

      if (dataPaymentType != null) {
        dataPaymentTypeGetLocalizedLabel = dataPaymentType.getLocalizedLabel();
        dataPaymentTypeGetIcons = dataPaymentType.getIcons();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Hides the pay button only for an empty URL string; a URL such as "x", a null URL or a null
      // model all keep it visible.
      BindingAdapters.setVisible(this.payButton, !dataInvoiceUrlIsEmpty);
      this.subtotalsInclude.setDiscountsVouchersModel(data);
      BindingAdapters.setOrderTaxes(this.totalsLayout, dataOrderTaxes);
      // A label of 0 means no payment type was present, so the text is cleared rather than set
      // from a resource id.
      if (dataPaymentTypeGetLocalizedLabel != 0) {
        this.totalAmountView.setText(dataPaymentTypeGetLocalizedLabel);
      } else {
        this.totalAmountView.setText(null);
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.netAmountView, dataTotalB2B);
      BindingAdapters.setIcons(this.taxLayout, dataPaymentTypeGetIcons);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grossAmountView, dataGrandTotalB2B);
    }
    // Runs on every pass, even when this binding's own block was skipped, so pending work in the
    // nested binding still happens.
    executeBindingsOn(subtotalsInclude);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending pass in the nested binding counts as pending for this one.
    if (subtotalsInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs: earlier bits are dropped, since 0x4 alone already passes the
        // 0x6 mask in executeBindings.
        mDirtyFlags = 0x4L;
    }
    subtotalsInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(
      int localFieldId,
      Object object,
      int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the nested subtotals binding.
            return subtotalsInclude((DiscountsVouchersBinding) object, fieldId);
        default:
            return false;
    }
  }
  private boolean subtotalsInclude(DiscountsVouchersBinding summary, int fieldId) {
    // field id 0 means any property of the included binding changed
    if (fieldId == 0) {
        synchronized(this) {
                // Bit 0x1 alone does not refresh this binding's own views; returning true makes
                // the framework schedule a rebind, which then runs the nested pass.
                mDirtyFlags |= 0x1L;
            }
            return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
    // Hands the owner on so the nested binding observes with the same lifecycle.
    subtotalsInclude.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public final void setData(@Nullable OrderPriceAmountsUiModel Data) {
    this.mData = Data;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // 19 is the variable id that setVariable routes to setData; observers of that property are
    // told of the new value.
    notifyPropertyChanged(19);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id is refused and reported as false without touching state.
    if (19 == variableId) {
      setData((OrderPriceAmountsUiModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
