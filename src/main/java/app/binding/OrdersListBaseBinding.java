/*
 * Holds the views of the orders list screen: a recycler view, a toolbar, a status icon with its
 * text and a progress bar, and five card views, together with a profile UI state. Every view field
 * is fixed at construction; setData is left to a subclass, and getData hands back mData.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import account.profile.ProfileUiState;
import de.quatadex.app.presentation.ui.custom.AppToolbar;

public abstract class OrdersListBaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardView firstCardView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final CardView secondCardView;

  @NonNull
  public final CardView thirdCardView;

  @NonNull
  public final CardView fourthCardView;

  @NonNull
  public final CardView fifthCardView;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Null until setData stores a state; no observable local field watches it, since the constructor
   * passes 0.
   */
  public ProfileUiState mData;

  public OrdersListBaseBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, CardView firstCardView, ImageView statusIcon,
      ProgressBar progressBar, TextView statusText, CardView secondCardView,
      CardView thirdCardView, CardView fourthCardView, CardView fifthCardView,
      AppToolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.firstCardView = firstCardView;
    this.statusIcon = statusIcon;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.secondCardView = secondCardView;
    this.thirdCardView = thirdCardView;
    this.fourthCardView = fourthCardView;
    this.fifthCardView = fifthCardView;
    this.toolbar = toolbar;
  }

  public abstract void setData(@Nullable ProfileUiState data);

  public ProfileUiState getData() {
    return mData;
  }
}
