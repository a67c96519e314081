/*
 * Represents an amount in a currency, with arithmetic, formatting and Parcel support built on
 * two-decimal half-up rounding from rounded(). The constructor keeps the raw amount, but every
 * arithmetic operator rounds its result. equals and hashCode compare rounded amounts, so 1.004 and
 * 1.00 in the same currency are equal. Results keep the receiver's currency.
 */
package de.quatadex.app.domain.models.refactor

import android.os.Parcel
import android.os.Parcelable
import app.common.ui.PriceFormats.formatPrice
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.util.Currency

data class Money(
    val amount: BigDecimal,
    val currency: Currency
) : Parcelable {

    /**
     * Computed on first access and then cached; amount is immutable, so the cached value stays
     * valid.
     */
    val roundedValue: BigDecimal by lazy { amount.rounded() }

    operator fun plus(other: Money): Money {
        return Money(amount.plus(other.amount).rounded(), currency)
    }

    operator fun plus(other: BigDecimal): Money {
        return Money(amount.plus(other).rounded(), currency)
    }

    operator fun minus(other: Money): Money {
        return Money(amount.minus(other.amount).rounded(), currency)
    }

    /**
     * The factor is converted with DECIMAL32 (7 significant digits), and the product is rounded to
     * two places; for example, 2.50 × 3 gives 7.50.
     */
    fun multiplyBy(value: Int) =
        Money((amount * value.toBigDecimal(MathContext.DECIMAL32)).rounded(), currency)

    fun multiplyBy(value: Double) =
        Money((amount * value.toBigDecimal(MathContext.DECIMAL32)).rounded(), currency)

    fun divideBy(value: Double): Money {
        val divisor = value.toBigDecimal(MathContext.DECIMAL32)
        // divide keeps the dividend's scale and rounds half-even at that scale, then rounded()
        // sets two places; 10.00 / 3.0 gives 3.33. A zero divisor throws ArithmeticException.
        return Money(amount.divide(divisor, RoundingMode.HALF_EVEN).rounded(), currency)
    }

    /**
     * Only the rounded amount string reaches formatPrice; the currency field is not passed.
     */
    fun formattedWithCurrency(): String = formatPrice(amount.rounded().toString())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (Money::class.java != other?.javaClass) return false

        other as Money

        // Rounding first also removes BigDecimal's scale sensitivity, since 1.5 and 1.50 both
        // become 1.50.
        if (amount.rounded() != other.amount.rounded()) return false
        if (currency != other.currency) return false

        return true
    }

    /**
     * Hashes the rounded amount so that values equal under equals hash alike.
     */
    override fun hashCode(): Int {
        var result = amount.rounded().hashCode()
        result = 31 * result + currency.hashCode()
        return result
    }

    override fun toString(): String {
        return "Money(roundedValue=${amount.rounded()}, currency=$currency)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both are written as Serializable, in the order createFromParcel reads them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(amount)
        out.writeSerializable(currency)
    }

    class Creator : Parcelable.Creator<Money> {
        override fun createFromParcel(parcel: Parcel): Money {
            return Money(
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as Currency
            )
        }

        override fun newArray(size: Int): Array<Money?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Money> = Creator()
    }
}
