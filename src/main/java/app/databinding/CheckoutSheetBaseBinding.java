/*
 * Declares the view fields and the checkout state variable for the checkout sheet layout. A
 * subclass fills the fields from its mapped views and implements setCheckoutState, which stores
 * the model that getCheckoutState returns. The static inflate method inflates the layout through
 * the data binding library with no binding component.
 */
package app.databinding;

import de.quatadex.app.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.checkout.sheet.CheckoutBottomSheetUiModel;
import de.quatadex.app.presentation.ui.views.SimpleProgressBar;

public abstract class CheckoutSheetBaseBinding extends ViewDataBinding {
   public static final int defaultIndex;
   /**
    * Holds the last model passed to setCheckoutState; it is null until then, and the subclass
    * reads it when it rebinds.
    */
   public CheckoutBottomSheetUiModel mCheckoutState;
   public final ImageView headerImage;
   public final ConstraintLayout bottomContainer;
   public final Button checkoutButton;
   public final CardView expensesCard;
   public final LinearLayout expensesList;
   public final LinearLayout expensesContainer;
   public final LinearLayout paymentMethodsContainer;
   public final View draggingSignifier;
   public final LinearLayoutCompat dropshippingExclusion;
   public final SimpleProgressBar progressBar;
   public final TextView totalText;
   public final ConstraintLayout topContainer;
   public final AppCompatImageView dragSignifierImage;
   public final View viewShadow;

   static {
      defaultIndex = 0;
   }

   public CheckoutSheetBaseBinding(Object bindingComponent, View root, ImageView headerImage, ConstraintLayout bottomContainer, Button checkoutButton, CardView expensesCard, LinearLayout expensesList, LinearLayout expensesContainer, LinearLayout paymentMethodsContainer, View draggingSignifier, LinearLayoutCompat dropshippingExclusion, SimpleProgressBar progressBar, TextView totalText, ConstraintLayout topContainer, AppCompatImageView dragSignifierImage, View viewShadow) {
      // The zero tells ViewDataBinding that no observable fields are tracked, so field change
      // callbacks have nothing to watch.
      super(bindingComponent, root, 0);
      this.headerImage = headerImage;
      this.bottomContainer = bottomContainer;
      this.checkoutButton = checkoutButton;
      this.expensesCard = expensesCard;
      this.expensesList = expensesList;
      this.expensesContainer = expensesContainer;
      this.paymentMethodsContainer = paymentMethodsContainer;
      this.draggingSignifier = draggingSignifier;
      this.dropshippingExclusion = dropshippingExclusion;
      this.progressBar = progressBar;
      this.totalText = totalText;
      this.topContainer = topContainer;
      this.dragSignifierImage = dragSignifierImage;
      this.viewShadow = viewShadow;
   }

   /**
    * Implementations store the model, mark it dirty and request a rebind so the views pick it up.
    */
   public abstract void setCheckoutState(CheckoutBottomSheetUiModel checkoutState);

    public CheckoutBottomSheetUiModel getCheckoutState() {
        return mCheckoutState;
    }

    /**
     * Returns the binding that the library maps to layout_to_checkout; when attachToParent is
     * true, the inflated root is added to parent.
     */
    public static CheckoutSheetBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_to_checkout, parent, attachToParent, null);
    }
}
