/*
 * Binds the empty cart layout to two Boolean variables: setVisible sets bit 1, setLoggedIn sets
 * bit 2 and invalidateAll sets bit 4, and each then requests a rebind. executeBindings turns the
 * logged in value into a message string and button visibilities, and the visible value into the
 * container's visibility. It updates only the views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import de.quatadex.app.R;

public final class EmptyCartBinding extends EmptyCartBaseBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.empty_cart_image, 5);
      sViewsWithIds.put(R.id.empty_cart_title, 6);
      sViewsWithIds.put(R.id.container, 7);
   }

   public EmptyCartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
   }

   private EmptyCartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The button fields take slots 4, 3 and 2 in that order, so every field name except
      // mboundView3 differs from the slot it holds.
      super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[1], (Button) bindings[4], (Button) bindings[3], (Button) bindings[2]);
      emptyCart.setTag(null);
      emptyCartText.setTag(null);
      mboundView2.setTag(null);
      mboundView3.setTag(null);
      mboundView4.setTag(null);
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0L;
      }
      String emptyCartMessage = null;
      Boolean visible = mVisible;
      Boolean loggedIn = mLoggedIn;
      // Bit 2 or bit 4 means the login-dependent views need work.
      long loggedInDirty = dirtyFlags & 6L;
      boolean isLoggedIn = false;
      if (loggedInDirty != 0L) {
         if (loggedIn != null) {
            // A null value counts as logged out.
            isLoggedIn = loggedIn;
         }
         if (loggedInDirty != 0L) {
            // Bits 8 and 16 go only into the local copy and are not read again in this method.
            dirtyFlags |= isLoggedIn ? 16L : 8L;
         }
         emptyCartMessage = emptyCartText.getResources()
               .getString(isLoggedIn ? R.string.empty_cart_text_logged_in : R.string.empty_cart_text_logged_out);
         // from here on the flag means "logged out"
         isLoggedIn ^= true;
      }
      // Bit 1 or bit 4: the visible value changed, or everything was invalidated.
      if ((5L & dirtyFlags) != 0L) {
         BindingAdapters.setVisible(emptyCart, visible);
      }
      if ((dirtyFlags & 6L) != 0L) {
         BindingAdapters.setText(emptyCartText, emptyCartMessage);
         // This button gets the raw Boolean, null included, not the defaulted flag.
         BindingAdapters.setVisible(mboundView2, loggedIn);
         BindingAdapters.setVisible(mboundView3, isLoggedIn);
         BindingAdapters.setVisible(mboundView4, isLoggedIn);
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
         mDirtyFlags = 4L;
      }
      requestRebind();
   }

   @Override
   public final void setLoggedIn(Boolean loggedIn) {
      mLoggedIn = loggedIn;
      synchronized (this) {
         mDirtyFlags |= 2L;
      }
      notifyPropertyChanged(9);
      requestRebind();
   }

   @Override
   public final void setVisible(Boolean visible) {
      mVisible = visible;
      synchronized (this) {
         mDirtyFlags |= 1L;
      }
      notifyPropertyChanged(18);
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
      return false;
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setLoggedIn((Boolean) variable);
        } else if (18 == variableId) {
            setVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
