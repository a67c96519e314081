package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import bindingadapters.BindingAdapters;
import de.quatadex.app.R;
import textadapters.TextBindingAdapter;

public final class EmptyCartBinding extends EmptyCartBaseBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts with every bit set. The constructor's i() replaces this with 4 before any b() runs.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.empty_cart_image, 5);
      sViewsWithIds.put(R.id.empty_cart_title, 6);
      sViewsWithIds.put(R.id.container, 7);
   }

   public EmptyCartBinding(androidx.databinding.d_2 bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 8, null, sViewsWithIds));
   }

   private EmptyCartBinding(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[1], (Button) bindings[4], (Button) bindings[3], (Button) bindings[2]);
      emptyCart.setTag(null);
      emptyCartText.setTag(null);
      mboundView2.setTag(null);
      mboundView3.setTag(null);
      mboundView4.setTag(null);
      root.setTag(R.id.dataBinding, this);
      i();
   }

   @Override
   public final void b() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0L;
      }
      String emptyCartMessage = null;
      Boolean visible = mVisible;
      Boolean loggedIn = mLoggedIn;
      // Bits are 1 = visible, 2 = loggedIn and 4 = full rebind set by i(). Mask 6 means loggedIn
      // changed or a full rebind.
      long loggedInDirty = dirtyFlags & 6L;
      boolean isLoggedIn = false;
      if (loggedInDirty != 0L) {
         // A null loggedIn counts as logged out, both for the message and for the two logged-out
         // buttons.
         if (loggedIn != null) {
            isLoggedIn = loggedIn;
         }
         if (loggedInDirty != 0L) {
            dirtyFlags |= isLoggedIn ? 16L : 8L;
         }
         emptyCartMessage = emptyCartText.getResources()
               .getString(isLoggedIn ? R.string.empty_cart_text_logged_in : R.string.empty_cart_text_logged_out);
         // from here on the flag means "logged out"
         isLoggedIn ^= true;
      }
      // After setLoggedIn alone the flags are 2. Since 2 & 5 = 0, the container visibility is left
      // alone, while 2 & 6 refreshes the text and buttons.
      if ((5L & dirtyFlags) != 0L) {
         BindingAdapters.setVisible(emptyCart, visible);
      }
      if ((dirtyFlags & 6L) != 0L) {
         TextBindingAdapter.setText(emptyCartText, emptyCartMessage);
         // This button gets the raw Boolean, null included. The next two get the inverted,
         // logged-out flag.
         BindingAdapters.setVisible(mboundView2, loggedIn);
         BindingAdapters.setVisible(mboundView3, isLoggedIn);
         BindingAdapters.setVisible(mboundView4, isLoggedIn);
      }
   }

   @Override
   public final boolean g() {
      synchronized (this) {
         return mDirtyFlags != 0L;
      }
   }

   @Override
   public final void i() {
      synchronized (this) {
         mDirtyFlags = 4L;
      }
      o();
   }

   @Override
   public final void setLoggedIn(Boolean loggedIn) {
      mLoggedIn = loggedIn;
      synchronized (this) {
         mDirtyFlags |= 2L;
      }
      a(9);
      o();
   }

   @Override
   public final void setVisible(Boolean visible) {
      mVisible = visible;
      synchronized (this) {
         mDirtyFlags |= 1L;
      }
      a(18);
      o();
   }

   @Override
   public final boolean m(int localFieldId, Object variable, int fieldId) {
      return false;
   }
}
