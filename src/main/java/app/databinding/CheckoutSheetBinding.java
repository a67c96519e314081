/*
 * Binds a checkout bottom sheet to a CheckoutBottomSheetUiModel. setCheckoutState or setVariable
 * stores the model and sets bit 2; invalidateAll sets bit 4. executeBindings later reads the
 * shipping, expense, discount and button text values and pushes them into the views through
 * BindingAdapters. On every state rebind, the expense rows are rebuilt from scratch, with one
 * inflated row per expense.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.util.SparseIntArray;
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

import app.bindingadapters.BindingAdapters;
import cart.ui.CheckoutExpenseUiModel;
import cart.ui.CheckoutItemUiModel;
import cart.ui.CheckoutShippingUiModel;
import app.checkout.sheet.CheckoutBottomSheetUiModel;
import de.quatadex.app.R;
import de.quatadex.app.presentation.ui.views.SimpleProgressBar;

import java.util.List;

public final class CheckoutSheetBinding extends CheckoutSheetBaseBinding {
   /**
    * Maps view IDs to slots 11 to 15; slots 1 to 10 come from binding tags, and slot 0 is the
    * root.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts with every bit set, but the constructor's invalidateAll overwrites it with 4, and no
    * method here sets bit 1.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.bottomContainer, 11);
      sViewsWithIds.put(R.id.topContainer, 12);
      sViewsWithIds.put(R.id.dropshipping_exclusion, 13);
      sViewsWithIds.put(R.id.container_payments_methods, 14);
      sViewsWithIds.put(R.id.view_dragging_signifier, 15);
   }

   public CheckoutSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
   }

   private CheckoutSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Each cast assumes its slot holds that view type; if a layout change moves a view to
      // another slot, this throws ClassCastException.
      super(bindingComponent, root, (ImageView) bindings[7], (ConstraintLayout) bindings[11], (Button) bindings[10], (CardView) bindings[2], (LinearLayout) bindings[5], (LinearLayout) bindings[3], (LinearLayout) bindings[14], (View) bindings[4], (LinearLayoutCompat) bindings[9], (SimpleProgressBar) bindings[6], (TextView) bindings[8], (ConstraintLayout) bindings[12], (AppCompatImageView) bindings[15], (View) bindings[1]);
      headerImage.setTag(null);
      checkoutButton.setTag(null);
      expensesCard.setTag(null);
      expensesList.setTag(null);
      expensesContainer.setTag(null);
      draggingSignifier.setTag(null);
      dropshippingExclusion.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      progressBar.setTag(null);
      totalText.setTag(null);
      viewShadow.setTag(null);
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Flags are copied and cleared under the lock, so a state set while the views update
         // marks a new pass instead of being lost.
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0L;
      }
      CheckoutBottomSheetUiModel checkoutState = mCheckoutState;
      // Example: a fresh binding given a state has flags 4 | 2 = 6, so both masks are nonzero. A
      // later setCheckoutState alone gives 2, which updates the state views and skips the card and
      // shadow.
      long visibilityDirty = 5L & dirtyFlags;
      long stateDirty = dirtyFlags & 6L;
      List<CheckoutExpenseUiModel> expenses;
      String checkoutButtonText;
      boolean showDropshippingExclusion;
      String descriptionText;
      boolean showProgressContainer;
      float shippingProgress;
      boolean showHeaderImage;
      boolean showDiscounts;
      if (stateDirty != 0L) {
         CheckoutShippingUiModel shippingCosts;
         List<CheckoutItemUiModel> discounts;
         // A null state leaves every value null or false, and the view updates below still run
         // with those defaults.
         if (checkoutState != null) {
            shippingCosts = checkoutState.getShippingCosts();
            expenses = checkoutState.getListOfExpenses();
            discounts = checkoutState.getListOfDiscounts();
            checkoutButtonText = checkoutState.getCheckoutButtonText();
         } else {
            checkoutButtonText = null;
            shippingCosts = null;
            expenses = null;
            discounts = null;
         }
         boolean showShipping;
         boolean showFreeShippingCheckBadge;
         if (shippingCosts != null) {
            showShipping = shippingCosts.getShowShipping();
            showDropshippingExclusion = shippingCosts.getShowDropshippingExclusionText();
            descriptionText = shippingCosts.getDescriptionText();
            showProgressContainer = shippingCosts.getShowProgressContainer();
            showFreeShippingCheckBadge = shippingCosts.getShowFreeShippingCheckBadge();
            shippingProgress = shippingCosts.getShippingProgress();
         } else {
            descriptionText = null;
            showDropshippingExclusion = false;
            showProgressContainer = false;
            showFreeShippingCheckBadge = false;
            shippingProgress = 0.0F;
            showShipping = false;
         }
         // Null discounts count as not empty, so showDiscounts is then true; only a present, empty
         // list hides the list and the dragging signifier.
         boolean discountsEmpty = discounts != null ? discounts.isEmpty() : false;
         // The header image shows only when shipping and the free shipping badge are both on.
         showHeaderImage = showShipping & showFreeShippingCheckBadge;
         showDiscounts = !discountsEmpty;
      } else {
         checkoutButtonText = null;
         expenses = null;
         descriptionText = null;
         showDiscounts = false;
         showDropshippingExclusion = false;
         showProgressContainer = false;
         shippingProgress = 0.0F;
         showHeaderImage = false;
      }
      if (stateDirty != 0L) {
         BindingAdapters.setVisible(headerImage, showHeaderImage);
         BindingAdapters.setText(checkoutButton, checkoutButtonText);
         BindingAdapters.setVisible(expensesList, showDiscounts);
         LinearLayout viewGroup = expensesContainer;
         // Throws NullPointerException if the container is null.
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
         // The previous rows go first, so a null or empty list leaves no rows.
         viewGroup.removeAllViews();
         if (expenses != null && !expenses.isEmpty()) {
            // one inflated row per expense
            for (CheckoutExpenseUiModel expense : expenses) {
               View itemView = LayoutInflater.from(viewGroup.getContext())
                     .inflate(R.layout.itemview_bottom_sheet_checkout_expenses, null, false);
               // missingId tracks the child being looked up, so the exception below names the
               // absent one: text_expense first, then text_price.
               int missingId = R.id.text_expense;
               TextView expenseText = (TextView) ViewBindings.findChildViewById(itemView, R.id.text_expense);
               if (expenseText != null) {
                  missingId = R.id.text_price;
                  TextView priceText = (TextView) ViewBindings.findChildViewById(itemView, R.id.text_price);
                  if (priceText != null) {
                     ConstraintLayout itemLayout = (ConstraintLayout) itemView;
                     expenseText.setText(expense.getDescription());
                     priceText.setText(expense.getPrice());
                     viewGroup.addView(itemLayout);
                     continue;
                  }
               }
               // Reached only when a required child is missing; the exception stops the whole
               // rebind.
               String resourceName = itemView.getResources().getResourceName(missingId);
               throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
         }
         BindingAdapters.setVisible(draggingSignifier, showDiscounts);
         BindingAdapters.setVisible(dropshippingExclusion, showDropshippingExclusion);
         // Progress is set even when the bar is hidden, so it is already current when the bar
         // becomes visible.
         progressBar.setProgress(shippingProgress);
         BindingAdapters.setVisible(progressBar, showProgressContainer);
         BindingAdapters.setText(totalText, descriptionText);
      }
      if (visibilityDirty != 0L) {
         // These two views get a fixed null argument rather than a state value, so they are
         // rebound only when bit 1 or bit 4 is set.
         BindingAdapters.setVisible(expensesCard, null);
         BindingAdapters.setVisible(viewShadow, null);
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
         // Bit 4 alone falls in both masks, so the next pass rebinds every view; it also replaces
         // any pending bits.
         mDirtyFlags = 4L;
      }
      requestRebind();
   }

   @Override
   public final void setCheckoutState(CheckoutBottomSheetUiModel checkoutState) {
      mCheckoutState = checkoutState;
      synchronized (this) {
         mDirtyFlags |= 2L;
      }
      notifyPropertyChanged(5);
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
      return false;
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 5 is accepted, the same id passed to notifyPropertyChanged; the cast throws
        // ClassCastException for any other non-null type.
        if (5 == variableId) {
            setCheckoutState((CheckoutBottomSheetUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
