/*
 * Maps a root ConstraintLayout and one view found by id, then tags the root with this binding. It
 * binds no variables, so each rebind only clears the dirty flags, and renderEmpty does nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.quatadex.app.R;

public final class OrderItemPriceBinding extends OrderItemPriceBase {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The id puts the order price view in slot 1 after the root in slot 0, giving the array size 2
    // passed to mapBindings.
    sViewsWithIds.put(R.id.order_item_order_price, 1);
  }

  public long mDirtyFlags = -1L;

  public OrderItemPriceBinding(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null,
        sViewsWithIds));
  }

  private OrderItemPriceBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {

    super(bindingComponent, root);

    final TextView orderPriceView = (TextView) bindings[1];

    final ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
    mboundView0.setTag(null);

    root.setTag(R.id.dataBinding, this);

    this.invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 1 alone marks a full invalidation, and no other bit is used.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final void renderEmpty() {

  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Clearing the flags is the whole rebind, so hasPendingBindings returns false afterwards.
      this.mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports every variable id as set although nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }
}
