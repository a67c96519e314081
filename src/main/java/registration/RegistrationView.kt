/*
 * Declares the screen callbacks a registration view must provide on top of BaseView.
 */
package registration

import app.viewaction.BaseView

interface RegistrationView : BaseView {

    fun showLoading()
    fun hideKeyboard()
    fun showError(error: String)
    fun navigateBack2()
    fun navigateToAccount()
}
