/*
 * Holds the customer repository for tracking code to use.
 */
package app.init

import repository.CustomerRepository

class CustomerTrackingHelper constructor(
    val customerRepository: CustomerRepository
)
