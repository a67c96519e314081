/*
 * Holds customer-service contact values: a phone value to call, a phone value to display, and an
 * email.
 */
package de.quatadex.app.domain.models

data class CustomerServiceData(val phoneCall: String, val phoneDisplay: String, val email: String)
