/*
 * Models an extra cart charge as a type plus a gross amount; the type enum pairs each string value
 * with a display label resource and parses incoming strings without regard to case.
 */
package de.quatadex.app.domain.models.refactor.cart

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import de.quatadex.app.R
import de.quatadex.app.domain.models.refactor.Money

data class Expense(
    val type: ExpenseType,
    val grossValue: Money
){
    enum class ExpenseType(
        val value: String,
        @StringRes val labelResId: Int
    ) {
        DangerousGoods("DANGEROUS_GOODS",
            R.string.shoppingcart_expense_type_label_dangerous_goods),
        BulkyGoods("BULKY_GOODS", R.string.shoppingcart_expense_type_label_bulky_goods),
        Deposit("DEPOSIT", R.string.shoppingcart_expense_type_label_deposit),
        ExchangePartDeposit("EXCHANGE_PART_DEPOSIT", R.string.shoppingcart_expense_type_label_exchange_part_deposit);

        companion object {
            /**
             * Lookup from each constant's string value to the constant, built once when the
             * companion object is initialised.
             */
            private val map = values().associateBy(ExpenseType::value)
            /**
             * Input is upper-cased before lookup, so "deposit" resolves to Deposit; null or
             * unrecognised strings throw IllegalStateException rather than returning null.
             */
            @SuppressLint("DefaultLocale")
            fun fromValue(value: String?): ExpenseType = map[value?.toUpperCase()]
                ?: throw IllegalStateException("Expense Type not recognized: $value")
        }
    }
}
