/*
 * Holds the show-more button of the orders list item and inflates that layout; the binding carries
 * no data, so setVariables takes no arguments.
 */
package app.binding;

import de.quatadex.app.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ShowMoreBaseBinding extends ViewDataBinding {
  public static final int ZERO = 0;

  @NonNull
  public final MaterialButton showMoreButton;

  public ShowMoreBaseBinding(Object _bindingComponent, View _root, MaterialButton showMoreButton) {
    // Zero observable local fields.
    super(_bindingComponent, _root, 0);
    this.showMoreButton = showMoreButton;
  }

  public abstract void setVariables();

  public static ShowMoreBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passes no binding component; attachToParent decides whether the new root is added to parent
    // at once.
    return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_orders_show_more, parent, attachToParent, null);
  }
}
