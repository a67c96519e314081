/*
 * Exposes the views of the profile editing screen, together with the personal data state they
 * reflect. These are the name, birth date, email and phone fields with their layouts, the gender
 * radio group and its two buttons, a progress bar, a save button and the toolbar. The fields are
 * fixed at construction; setData is left to a subclass, and getData returns whatever was last
 * stored in mData.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import de.quatadex.app.presentation.ui.custom.AppTextInputLayout;
import de.quatadex.app.presentation.ui.custom.AppToolbar;
import personaldata.PersonalDataUiState;

public abstract class ProfileEditBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText birthDateEditText;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final RadioButton femaleButton;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final AppTextInputLayout firstNameLayout;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final RadioButton maleButton;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final AppTextInputLayout lastNameLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  @NonNull
  public final AppTextInputLayout phoneNumberLayout;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * Last state given to setData; null until then.
   */
  public PersonalDataUiState mData;

  /**
   * Arguments go by parameter position, which differs from the field order above (progressBar
   * comes before maleButton), so a caller must follow this signature.
   */
  public ProfileEditBaseBinding(Object _bindingComponent, View _root,
      TextInputEditText birthDateEditText, TextInputEditText emailEditText,
      RadioButton femaleButton, TextInputEditText firstNameEditText,
      AppTextInputLayout firstNameLayout, RadioGroup genderGroup,
      TextInputEditText lastNameEditText, AppTextInputLayout lastNameLayout,
      ProgressBar progressBar, RadioButton maleButton,
      TextInputEditText phoneNumberEditText, AppTextInputLayout phoneNumberLayout,
      MaterialButton saveButton, AppToolbar toolbar) {
    // No observable local fields: the state object is read on each pass but never watched for
    // changes.
    super(_bindingComponent, _root, 0);
    this.birthDateEditText = birthDateEditText;
    this.emailEditText = emailEditText;
    this.femaleButton = femaleButton;
    this.firstNameEditText = firstNameEditText;
    this.firstNameLayout = firstNameLayout;
    this.genderGroup = genderGroup;
    this.maleButton = maleButton;
    this.lastNameEditText = lastNameEditText;
    this.lastNameLayout = lastNameLayout;
    this.progressBar = progressBar;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberLayout = phoneNumberLayout;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  public abstract void setData(@Nullable PersonalDataUiState data);

  public PersonalDataUiState getData() {
    return mData;
  }
}
