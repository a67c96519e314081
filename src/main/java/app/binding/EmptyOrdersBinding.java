/*
 * Binds the empty orders layout, which has no variables: the constructor maps the root and the
 * id-only views, and every bind pass only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.quatadex.app.R;

public final class EmptyOrdersBinding extends EmptyOrdersBaseBinding {
  /**
   * Layout ids of views without a binding tag go to slots 1 to 4 of the bindings array; slot 0 is
   * the tagged root layout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.empty_orders_list_image, 1);
    sViewsWithIds.put(R.id.empty_orders_list_title, 2);
    sViewsWithIds.put(R.id.empty_orders_list_body, 3);
    sViewsWithIds.put(R.id.orders_list_goto_dashboard_button, 4);
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x1, so
   * hasPendingBindings is true from creation and false after the first pass.
   */
  public long mDirtyFlags = -1L;

  public EmptyOrdersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: index 0 plus the four id-only views listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private EmptyOrdersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        , (Button) bindings[4]
        );
    // Clears the mapping tag on the root layout once its reference is kept, then tags the root
    // with this binding so the binding can be found from the view.
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(
      int localFieldId,
      Object object,
      int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }
}
