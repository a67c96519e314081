/*
 * Binds a personal data state to the profile editing screen, touching only the two gender radio
 * buttons and the progress bar; the text fields, layouts and buttons are mapped but not bound
 * here. setData stores the state, sets bit 0x1 and schedules a rebind, and invalidateAll sets bit
 * 0x2. executeBindings takes and clears the flags under the lock and refreshes the three views
 * when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.bindingadapters.BindingAdapters;
import de.quatadex.app.R;
import de.quatadex.app.presentation.ui.custom.AppTextInputLayout;
import de.quatadex.app.presentation.ui.custom.AppToolbar;
import personaldata.PersonalDataUiState;

public final class ProfileEditBinding extends ProfileEditBaseBinding {
  /**
   * Ids of views without a binding tag go to slots 4 to 18; slots 1 to 3 are the tagged radio
   * buttons and progress bar, slot 0 the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.profile_data_view, 5);
    sViewsWithIds.put(R.id.genderGroup, 6);
    sViewsWithIds.put(R.id.genderWarningTextView, 7);
    sViewsWithIds.put(R.id.firstNameLayout, 8);
    sViewsWithIds.put(R.id.firstNameEditText, 9);
    sViewsWithIds.put(R.id.lastNameLayout, 10);
    sViewsWithIds.put(R.id.lastNameEditText, 11);
    sViewsWithIds.put(R.id.birthdateLayout, 12);
    sViewsWithIds.put(R.id.birthdateEditText, 13);
    sViewsWithIds.put(R.id.emailLayout, 14);
    sViewsWithIds.put(R.id.emailEditText, 15);
    sViewsWithIds.put(R.id.phoneNumberLayout, 16);
    sViewsWithIds.put(R.id.phoneNumberEditText, 17);
    sViewsWithIds.put(R.id.saveButton, 18);
  }

  /**
   * All ones until the constructor's invalidateAll sets 0x2, so a pass is pending from creation.
   */
  public long mDirtyFlags = -1L;

  public ProfileEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Nineteen slots, indices 0 to 18, matching the highest slot in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }
  private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots for id-only views follow sViewsWithIds, for example slot 13 for the birth date field
    // and 18 for the save button.
    super(bindingComponent, root
        , (TextInputEditText) bindings[13]
        , (TextInputEditText) bindings[15]
        , (RadioButton) bindings[2]
        , (TextInputEditText) bindings[9]
        , (AppTextInputLayout) bindings[8]
        , (RadioGroup) bindings[6]
        , (TextInputEditText) bindings[11]
        , (AppTextInputLayout) bindings[10]
        , (ProgressBar) bindings[3]
        , (RadioButton) bindings[1]
        , (TextInputEditText) bindings[17]
        , (AppTextInputLayout) bindings[16]
        , (MaterialButton) bindings[18]
        , (AppToolbar) bindings[4]
        );
    // Clears the mapping tags only on the tagged views; id-only views carry no such tag.
    this.femaleButton.setTag(null);
    this.progressBar.setTag(null);
    this.maleButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once, so the pass uses one state even if setData runs meanwhile.
    PersonalDataUiState data = mData;
    boolean dataIsMaleRadioButtonChecked = false;
    boolean dataIsLoading = false;
    boolean dataIsFemaleRadioButtonChecked = false;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null state leaves all three booleans false: both gender buttons unchecked and false
      // passed for the progress bar.
      if (data != null) {
        dataIsMaleRadioButtonChecked = data.isMaleRadioButtonChecked();
        dataIsLoading = data.isLoading();
        dataIsFemaleRadioButtonChecked = data.isFemaleRadioButtonChecked();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.femaleButton, dataIsFemaleRadioButtonChecked);
      // Passes the loading flag as the progress bar's visibility.
      BindingAdapters.setVisible(this.progressBar, dataIsLoading);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.maleButton, dataIsMaleRadioButtonChecked);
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
        // Overwrites the flags; 0x2 falls inside the 0x3 mask used by executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(
      int localFieldId,
      Object object,
      int fieldId) {
    // With no observable fields, every id reports no change.
    switch (localFieldId) {
        default:
            return false;
    }
  }
  @Override
  public final void setData(@Nullable PersonalDataUiState Data) {
    this.mData = Data;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // 19 is the variable id that setVariable routes to setData.
    notifyPropertyChanged(19);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id returns false and changes nothing.
    if (19 == variableId) {
      setData((PersonalDataUiState) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
