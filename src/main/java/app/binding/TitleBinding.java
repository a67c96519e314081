/*
 * Binds the title layout through SimpleTextBinding with no variables: the constructor maps the
 * root and the title view, and a bind pass only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.quatadex.app.R;

public final class TitleBinding extends SimpleTextBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The title view has no binding tag and is mapped by id to slot 1 of the two-slot array.
    sViewsWithIds.put(R.id.tvTitle, 1);
  }

  /**
   * All ones until the constructor's invalidateAll sets 0x1.
   */
  public long mDirtyFlags = -1L;

  public TitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private TitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tags the root with this binding so it can be found from the view later.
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
    // No observable fields, so no change is ever reported.
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id without storing anything.
    boolean variableSet = true;
    return variableSet;
  }
}
