/*
 * Holds the profile screen's view state: visibility flags, the address adapter, and
 * isCustomerDeleted, which stays null until a successful deletion sets it true.
 */
package account.profile

data class ProfileUiState(
    val showBusinessDataView: Boolean = false,
    val showAccountAddressRecyclerview: Boolean = false,
    val showAddAddressCardView: Boolean = false,
    val showAddAddressImageView: Boolean = false,
    val showAddressesProgressbar: Boolean = false,
    val addressAdapter: AddressListAdapter? = null,
    val isCustomerDeleted: Boolean? = null
)
