/*
 * Binds a bottom sheet layout that has no bound variables. The constructor locates the views and
 * hands the RecyclerView and the cancel TextView to the list base binding. Each binding pass only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.quatadex.app.R;

public final class ChangeAmountBottomSheetBinding extends AbstractListBinding {
   /**
    * Maps layout view IDs to slots 1 to 5 of the array that mapBindings fills; slot 0 is the root
    * ConstraintLayout.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.bottom_sheet_shadow, 1);
      sViewsWithIds.put(R.id.tvChangeAmountTitle, 2);
      sViewsWithIds.put(R.id.tvChangeAmountCancel, 3);
      sViewsWithIds.put(R.id.vDivider, 4);
      sViewsWithIds.put(R.id.rvCartItemQuantity, 5);
   }

   public ChangeAmountBottomSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // Six slots cover the root plus the five IDs in the table above.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
   }

   private ChangeAmountBottomSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (RecyclerView) bindings[5], (TextView) bindings[3]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         // There are no expressions to evaluate, so a pass only marks the bindings done.
         mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return mDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // One bit is enough because nothing else here sets flags; this also replaces the initial
         // -1.
         mDirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
      return false;
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
