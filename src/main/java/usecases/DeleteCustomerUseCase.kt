/*
 * Only holds the customer repository; it defines no behaviour of its own.
 */
package usecases

import repository.CustomerRepository

class DeleteCustomerUseCase(val repository: CustomerRepository)
