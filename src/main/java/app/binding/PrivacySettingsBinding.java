/*
 * Binds the privacy switches to a view model's state flow and sends user toggles back to it.
 * setViewModel sets bit 0x2, each emission of the observed flow sets 0x1, and invalidateAll sets
 * 0x4. executeBindings re-registers the flow and copies its current value into the four switches;
 * on a full invalidation it also attaches four listeners. Each listener carries an id from 1 to 4
 * and calls onCheckedChanged, which picks the matching toggle method on the current view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.privacy.PrivacyUiState;
import callback.PrivacyToggleListener;
import de.quatadex.app.R;
import de.quatadex.app.features.account.privacy.PrivacyViewModel;
import de.quatadex.app.presentation.ui.custom.AppToolbar;

public final class PrivacySettingsBinding extends PrivacySettingsBaseBinding implements PrivacyToggleListener.Listener {
  /**
   * Id-only views fill slots 5 to 13 of the fourteen-slot bindings array; slots 1 to 4 hold the
   * tagged switches and slot 0 the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.setting_collect_data_google_desc, 6);
    sViewsWithIds.put(R.id.separatorSecond, 7);
    sViewsWithIds.put(R.id.setting_collect_data_adjust_desc, 8);
    sViewsWithIds.put(R.id.separatorThird, 9);
    sViewsWithIds.put(R.id.exponea_privacy_description, 10);
    sViewsWithIds.put(R.id.separatorFourth, 11);
    sViewsWithIds.put(R.id.facebook_privacy_description, 12);
    sViewsWithIds.put(R.id.separatorFifth, 13);
  }

  /**
   * All ones until the constructor's invalidateAll sets 0x4.
   */
  public long mDirtyFlags = -1L;
  // listeners
  @NonNull
  public final PrivacyToggleListener mCallback4;
  /**
   * Each listener is built with this binding and a fixed id, which onCheckedChanged uses to tell
   * the switches apart.
   */
  @NonNull
  public final PrivacyToggleListener mCallback2;
  @NonNull
  public final PrivacyToggleListener mCallback3;
  @NonNull
  public final PrivacyToggleListener mCallback1;

  public PrivacySettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  private PrivacySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (AppToolbar) bindings[5]
        , (SwitchMaterial) bindings[2]
        , (SwitchMaterial) bindings[3]
        , (SwitchMaterial) bindings[4]
        , (SwitchMaterial) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.adjustSwitch.setTag(null);
    this.exponeaSwitch.setTag(null);
    this.facebookSwitch.setTag(null);
    this.googleSwitch.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Created after the views are mapped but before invalidateAll, so they exist when the first
    // pass attaches them.
    mCallback4 = new PrivacyToggleListener(this, 4);
    mCallback2 = new PrivacyToggleListener(this, 2);
    mCallback3 = new PrivacyToggleListener(this, 3);
    mCallback1 = new PrivacyToggleListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With no view model the flow stays null and every switch is set unchecked.
    PrivacyViewModel viewModel = mViewModel;
    boolean uiStateIsAdjustEnabled = false;
    boolean uiStateIsExponeaEnabled = false;
    boolean uiStateIsGoogleAnalyticsEnabled = false;
    boolean uiStateIsFacebookEnabled = false;
    PrivacyUiState uiStateValue = null;
    kotlinx.coroutines.flow.StateFlow uiState = null;

    // Mask 0x7 covers a new flow value, a new view model and a full invalidation.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        uiState = viewModel.uiState;
      }
      // Registers the current flow as local field 0, so its emissions come back through
      // onFieldChange; null is passed as well when no view model is set.
      androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiState);

      if (uiState != null) {
        // Only the flow's current value is read; values emitted between passes are not replayed.
        uiStateValue = (PrivacyUiState) uiState.getValue();
      }

      if (uiStateValue != null) {
        uiStateIsAdjustEnabled = uiStateValue.isAdjustEnabled();
        uiStateIsExponeaEnabled = uiStateValue.isExponeaEnabled();
        uiStateIsGoogleAnalyticsEnabled = uiStateValue.isGoogleAnalyticsEnabled();
        uiStateIsFacebookEnabled = uiStateValue.isFacebookEnabled();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // On the first pass these run before the listeners are attached below, so the initial states
      // do not reach the view model.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.adjustSwitch, uiStateIsAdjustEnabled);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.exponeaSwitch, uiStateIsExponeaEnabled);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.facebookSwitch, uiStateIsFacebookEnabled);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.googleSwitch, uiStateIsGoogleAnalyticsEnabled);
    }
    // Only 0x4 attaches the listeners, so they are set once per full invalidation and not on each
    // state change. For example, a flow emission gives 0x1, and 0x1 & 0x4 = 0.
    if ((dirtyFlags & 0x4L) != 0) {
      this.adjustSwitch.setOnCheckedChangeListener(mCallback2);
      this.exponeaSwitch.setOnCheckedChangeListener(mCallback3);
      this.facebookSwitch.setOnCheckedChangeListener(mCallback4);
      this.googleSwitch.setOnCheckedChangeListener(mCallback1);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags; 0x4 falls inside the 0x7 mask, so one pass both refreshes the
        // switch states and attaches the listeners.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(
      int localFieldId,
      Object object,
      int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the flow registered in executeBindings.
            return onChangeViewModelUiState((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        default:
            return false;
    }
  }
  private boolean onChangeViewModelUiState(kotlinx.coroutines.flow.StateFlow ViewModelUiState, int fieldId) {
    // field id 0 means the observed state itself changed
    if (fieldId == 0) {
        synchronized(this) {
                // Sets 0x1 for an emitted value; returning true makes the framework schedule a
                // rebind.
                mDirtyFlags |= 0x1L;
            }
            return true;
    }
    return false;
  }
  @Override
  public final void setViewModel(@Nullable PrivacyViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // 21 is the variable id that setVariable routes to setViewModel.
    notifyPropertyChanged(21);
    requestRebind();
  }

  // Forwards a switch change to the view model, chosen by the listener id.
  @Override
  public final void onCheckedChanged(int switchId, boolean isChecked) {
    // Read at click time, so a toggle goes to whichever view model is current; with none set the
    // change is dropped.
    PrivacyViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      // Ids 1 to 4 match the listeners attached in executeBindings; any other id falls through
      // without a call.
      switch(switchId) {
        case 1: {
          viewModel.toggleGoogleAnalytics(isChecked);
          break;
        }
        case 2: {
          viewModel.toggleAdjust(isChecked);
          break;
        }
        case 3: {
          viewModel.toggleExponea(isChecked);
          break;
        }
        case 4: {
          viewModel.toggleFacebook(isChecked);
          break;
        }
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id is reported as not handled and changes nothing.
    if (21 == variableId) {
      setViewModel((PrivacyViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
