/*
 * Binds the orders show-more item, which has no variables: the constructor maps the root and the
 * button, and every bind pass only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import de.quatadex.app.R;

public final class ShowMoreBinding extends ShowMoreBaseBinding {
  /**
   * The button has no binding tag and is mapped by id to slot 1; slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.btn_show_more, 1);
  }

  /**
   * All ones until the constructor's invalidateAll sets 0x2, so hasPendingBindings is true right
   * after creation and false after the first pass.
   */
  public long mDirtyFlags = -1L;

  public ShowMoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private ShowMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (MaterialButton) bindings[1]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets the binding be looked up from its root view.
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
        mDirtyFlags = 0x2L;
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
  /**
   * Nothing to store, so the body is empty.
   */
  @Override
  public final void setVariables() {
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any id and keeps nothing.
    boolean variableSet = true;
    return variableSet;
  }
}
