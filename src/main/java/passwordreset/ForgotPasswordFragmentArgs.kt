package passwordreset

import android.os.Bundle
import de.quatadex.app.features.account.forgotpassword.ForgotPasswordNavArgs

/**
 * The forgot-password screen's argument, put under "forgotPasswordNavArgs" by the login screen's
 * action; a missing one gives the default (no page type).
 */
data class ForgotPasswordFragmentArgs(val args: ForgotPasswordNavArgs) {
    companion object {
        fun fromBundle(bundle: Bundle): ForgotPasswordFragmentArgs {
            bundle.classLoader = ForgotPasswordNavArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val args = bundle.getParcelable<ForgotPasswordNavArgs>("forgotPasswordNavArgs")
            return ForgotPasswordFragmentArgs(args ?: ForgotPasswordNavArgs())
        }
    }
}
