/*
 * Immutable state for the company information screen, in which every text field defaults to empty
 * and the contact info description is shown unless set to false.
 */
package accountcontact

data class CompanyInformationUiState(
    val companyInfoName: String = "",
    val companyInfoLegalForm: String = "",
    val companyInfoVatNumber: String = "",
    val companyInfoManagingDirector: String = "",
    val companyInfoAddress: String = "",
    val companyInfoPhoneNumber: String = "",
    val showContactInfoDescription: Boolean = true
)
