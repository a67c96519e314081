/*
 * Holds the privacy screen's toolbar and four switches, plus the view model they reflect;
 * setViewModel is left to a subclass and getViewModel hands back mViewModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.quatadex.app.features.account.privacy.PrivacyViewModel;
import de.quatadex.app.presentation.ui.custom.AppToolbar;

public abstract class PrivacySettingsBaseBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial adjustSwitch;

  @NonNull
  public final SwitchMaterial exponeaSwitch;

  @NonNull
  public final SwitchMaterial facebookSwitch;

  @NonNull
  public final SwitchMaterial googleSwitch;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Null until setViewModel stores one.
   */
  public PrivacyViewModel mViewModel;

  /**
   * Arguments go by position: toolbar comes first here though it is declared last among the
   * fields.
   */
  public PrivacySettingsBaseBinding(Object _bindingComponent, View _root, AppToolbar toolbar,
      SwitchMaterial adjustSwitch, SwitchMaterial exponeaSwitch, SwitchMaterial facebookSwitch,
      SwitchMaterial googleSwitch) {
    // One observable local field, which PrivacySettingsBinding uses for the view model's state
    // flow.
    super(_bindingComponent, _root, 1);
    this.adjustSwitch = adjustSwitch;
    this.exponeaSwitch = exponeaSwitch;
    this.facebookSwitch = facebookSwitch;
    this.googleSwitch = googleSwitch;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable PrivacyViewModel viewModel);

  public PrivacyViewModel getViewModel() {
    return mViewModel;
  }
}
