/*
 * Describes the navigation from the account screen to the forgot-password screen. It carries one
 * required argument, which a navigation controller reads through actionId and arguments.
 */
package oc

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.quatadex.app.R
import de.quatadex.app.features.account.forgotpassword.ForgotPasswordNavArgs
import java.io.Serializable

public data class ActionAccountFragmentToForgotPasswordFragment(
  public val forgotPasswordNavArgs: ForgotPasswordNavArgs,
) : NavDirections {
  override public val actionId: Int = R.id.action_accountFragment_to_forgotPasswordFragment

  override public val arguments: Bundle
    get() {
      val result = Bundle()
      // The check runs on the declared class, so Parcelable wins when the type is both Parcelable
      // and Serializable. The key string must match the name the destination reads back.
      if (Parcelable::class.java.isAssignableFrom(ForgotPasswordNavArgs::class.java)) {
        result.putParcelable("forgotPasswordNavArgs", this.forgotPasswordNavArgs as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ForgotPasswordNavArgs::class.java)) {
        result.putSerializable("forgotPasswordNavArgs", this.forgotPasswordNavArgs as Serializable)
      } else {
        throw UnsupportedOperationException(ForgotPasswordNavArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
