/*
 * Converts the cart's expense DTOs into Expense models, with gross values as Money in the cart's
 * currency.
 */
package de.quatadex.app.domain.clean.mappers.cart

import de.quatadex.app.domain.clean.dto.cart.ShoppingCartDto
import de.quatadex.app.domain.clean.mappers.NumericToMoneyModel
import de.quatadex.app.domain.clean.mappers.StringToCurrencyModel
import de.quatadex.app.domain.models.refactor.cart.Expense

object ShoppingCartDtoToExpensesModel {

    fun map(dto: ShoppingCartDto): List<Expense> {
        val currency = StringToCurrencyModel.map(value = dto.currency)
        // Entries with a null type are dropped before mapping, so the type is never null at the !!
        // below. A null expense list gives an empty list.
        return dto.expenses?.filter { it.type != null }?.map { discountDto ->
            Expense(
                type = map(expenseType = discountDto.type!!),
                grossValue = NumericToMoneyModel.map(value = discountDto.grossValue, currency = currency)
            )
        } ?: emptyList()
    }

    /**
     * Type strings not listed here, such as "OTHER" or a lowercase "deposit", also map to
     * DangerousGoods.
     */
    private fun map(expenseType: String) = when (expenseType) {
        "DEPOSIT" -> Expense.ExpenseType.Deposit
        "EXCHANGE_PART_DEPOSIT" -> Expense.ExpenseType.ExchangePartDeposit
        "BULKY_GOODS" -> Expense.ExpenseType.BulkyGoods
        "DANGEROUS_GOODS" -> Expense.ExpenseType.DangerousGoods
        else -> Expense.ExpenseType.DangerousGoods
    }
}
