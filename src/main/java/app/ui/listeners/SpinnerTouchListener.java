/*
 * Sets a shared boolean holder to true when a touch begins on the view, so other code holding the
 * same holder can see that a touch happened.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsFragment;
import refs.BooleanRef;
import v8.Intrinsics;

public final class SpinnerTouchListener implements View.OnTouchListener {

  public final BooleanRef spinnerTouched;

  public SpinnerTouchListener(BooleanRef booleanRef) {
    this.spinnerTouched = booleanRef;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    BooleanRef spinnerTouched = this.spinnerTouched;
    int i = ProductDetailsFragment.DEFAULT_INDEX;
    Intrinsics.checkNotNullParameter(spinnerTouched, "$spinnerTouched");
    // 0 is MotionEvent.ACTION_DOWN
    if (motionEvent.getAction() == 0) {
      spinnerTouched.element = true;
      // Both paths return false, leaving the event unconsumed for the view's own handling; the
      // flag is never reset here.
      return false;
    }
    return false;
  }
}
