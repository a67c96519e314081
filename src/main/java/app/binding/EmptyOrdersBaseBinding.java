/*
 * Holds the two views of the empty orders layout that callers reach by field, for a concrete
 * subclass to fill from its mapped views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyOrdersBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button emptyStateButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  public EmptyOrdersBaseBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, Button emptyStateButton) {
    // Passes zero observable local fields, so no field is ever watched.
    super(_bindingComponent, _root, 0);
    this.emptyStateButton = emptyStateButton;
    this.rootLayout = rootLayout;
  }
}
