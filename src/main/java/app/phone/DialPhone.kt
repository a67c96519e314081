package app.phone

import androidx.fragment.app.Fragment
import app.util2.FragmentUiHelper

/**
 * Opens the dialer with the given tel: link, as the fragment helpers do.
 */
@JvmName("dialPhoneOnFragment")
fun Fragment.dialPhone(phoneNumberLink: String) = FragmentUiHelper.dialPhone(this, phoneNumberLink)

fun dialPhone(fragment: Fragment, phoneNumberLink: String) = FragmentUiHelper.dialPhone(fragment, phoneNumberLink)
