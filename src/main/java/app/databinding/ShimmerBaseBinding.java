/*
 * Holds the FrameLayout root of the shimmer layout for its subclass; there are no bound variables
 * or observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ShimmerBaseBinding extends ViewDataBinding {
   public final FrameLayout frameLayout;

   public ShimmerBaseBinding(Object bindingComponent, View root, FrameLayout frameLayout) {
      super(bindingComponent, root, 0);
      this.frameLayout = frameLayout;
   }
}
