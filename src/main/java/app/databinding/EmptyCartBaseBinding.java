/*
 * Declares the empty cart layout's views and its two nullable Boolean variables. A subclass
 * implements the setters, which store the values that getLoggedIn and getVisible return and
 * schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyCartBaseBinding extends ViewDataBinding {
   /**
    * Boxed, so each variable is null before its setter runs or when null is passed.
    */
   public Boolean mVisible;
   public Boolean mLoggedIn;
   public final ConstraintLayout emptyCart;
   public final TextView emptyCartText;
   public final Button mboundView2;
   public final Button mboundView3;
   public final Button mboundView4;

   public EmptyCartBaseBinding(Object bindingComponent, View root, ConstraintLayout emptyCart, TextView emptyCartText, Button mboundView2, Button mboundView3, Button mboundView4) {
      // The zero means no observable fields are tracked.
      super(bindingComponent, root, 0);
      this.emptyCart = emptyCart;
      this.emptyCartText = emptyCartText;
      this.mboundView2 = mboundView2;
      this.mboundView3 = mboundView3;
      this.mboundView4 = mboundView4;
   }

   public abstract void setLoggedIn(Boolean loggedIn);

   public abstract void setVisible(Boolean visible);

    public Boolean getLoggedIn() {
        return mLoggedIn;
    }

    public Boolean getVisible() {
        return mVisible;
    }
}
