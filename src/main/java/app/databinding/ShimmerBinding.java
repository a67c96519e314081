/*
 * Binds a shimmer placeholder layout that has no variables. The constructor maps its views, keeps
 * only the root FrameLayout and invalidates so that the first pass runs. Each pass clears the
 * dirty bits; when bit 1 or bit 2 is set, it calls BindingAdapters.setVisible on the root with a
 * null value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import de.quatadex.app.R;

public final class ShimmerBinding extends ShimmerBaseBinding {
   /**
    * Maps 32 view IDs to slots 1 to 32; the 33-slot array keeps slot 0 for the root, which is the
    * only slot stored in a field.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * The constructor's invalidateAll overwrites this with 2.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.v_shimmer_view1, 1);
      sViewsWithIds.put(R.id.v_shimmer_item1, 2);
      sViewsWithIds.put(R.id.v_shimmer_item1_image, 3);
      sViewsWithIds.put(R.id.v_shimmer_item1_text1, 4);
      sViewsWithIds.put(R.id.v_shimmer_item1_text2, 5);
      sViewsWithIds.put(R.id.v_shimmer_item1_text3, 6);
      sViewsWithIds.put(R.id.v_shimmer_item1_text4, 7);
      sViewsWithIds.put(R.id.v_shimmer_item1_text5, 8);
      sViewsWithIds.put(R.id.v_shimmer_item2, 9);
      sViewsWithIds.put(R.id.v_shimmer_item2_image, 10);
      sViewsWithIds.put(R.id.v_shimmer_item2_text1, 11);
      sViewsWithIds.put(R.id.v_shimmer_item2_text2, 12);
      sViewsWithIds.put(R.id.v_shimmer_item2_text3, 13);
      sViewsWithIds.put(R.id.v_shimmer_item2_text4, 14);
      sViewsWithIds.put(R.id.v_shimmer_item2_text5, 15);
      sViewsWithIds.put(R.id.v_shimmer_item2_text6, 16);
      sViewsWithIds.put(R.id.v_shimmer_item2_text7, 17);
      sViewsWithIds.put(R.id.v_shimmer_item3, 18);
      sViewsWithIds.put(R.id.v_shimmer_item3_image, 19);
      sViewsWithIds.put(R.id.v_shimmer_item3_text1, 20);
      sViewsWithIds.put(R.id.v_shimmer_item3_text2, 21);
      sViewsWithIds.put(R.id.v_shimmer_item3_text3, 22);
      sViewsWithIds.put(R.id.v_shimmer_item3_text4, 23);
      sViewsWithIds.put(R.id.v_shimmer_item3_text5, 24);
      sViewsWithIds.put(R.id.v_shimmer_item3_text6, 25);
      sViewsWithIds.put(R.id.v_shimmer_item3_text7, 26);
      sViewsWithIds.put(R.id.v_shimmer_item3_text8, 27);
      sViewsWithIds.put(R.id.v_shimmer_view2, 28);
      sViewsWithIds.put(R.id.v_shimmer_view3, 29);
      sViewsWithIds.put(R.id.shoppingcart_bottom_sheet_shadow, 30);
      sViewsWithIds.put(R.id.shoppingcart_bottom_sheet, 31);
      sViewsWithIds.put(R.id.bottom_sheet_dragging_signifier, 32);
   }

   public ShimmerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
   }

   private ShimmerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (FrameLayout) bindings[0]);
      // Clears the binding tag that mapBindings used to find the root.
      frameLayout.setTag(null);
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Copying and clearing under the lock means a rebind requested during this pass is not
         // lost.
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0L;
      }
      // Mask 3 covers bit 1, which no method here sets, and bit 2 from invalidateAll, so in
      // practice this runs after each invalidation.
      if ((dirtyFlags & 3L) != 0L) {
         BindingAdapters.setVisible(frameLayout, null);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // True while any bit remains, which after construction means until the first pass runs.
         return mDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 2L;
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
        // Returns true for every id and stores nothing.
        return variableSet;
    }
}
