/*
 * Actions the registration screen runs; each handle calls one RegistrationView method.
 */
package registration

import app.pagetype.PageType
import app.viewaction.BaseViewAction

sealed class RegistrationViewAction : BaseViewAction<RegistrationView>() {

    data class GoToBottomNav(val rootPage: PageType) : RegistrationViewAction() {
        override fun handle(viewActionHandler: RegistrationView) {
            // Wishlist pages open the account screen, cart pages hide the keyboard and home pages
            // go back. Any other page shows loading.
            when (rootPage) {
                PageType.WISHLIST_LOGIN, PageType.WISHLIST_REGISTRATION -> viewActionHandler.navigateToAccount()
                PageType.CART_LOGIN, PageType.CART_REGISTRATION -> viewActionHandler.hideKeyboard()
                PageType.HOME_LOGIN, PageType.HOME_REGISTRATION -> viewActionHandler.navigateBack2()
                else -> viewActionHandler.showLoading()
            }
        }
    }

    data class ShowNetworkError(val errorMessage : String) : RegistrationViewAction() {
        override fun handle(viewActionHandler: RegistrationView) {
            viewActionHandler.showError(errorMessage)
        }
    }

}
