/*
 * Holds a ConstraintLayout root and the MaterialButton inside it in final fields that the
 * constructor assigns once.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ButtonViewsHolder {
   public final MaterialButton actionButton;
   public final ConstraintLayout rootLayout;

   public ButtonViewsHolder(ConstraintLayout rootLayout, MaterialButton actionButton) {
      this.rootLayout = rootLayout;
      this.actionButton = actionButton;
   }
}
