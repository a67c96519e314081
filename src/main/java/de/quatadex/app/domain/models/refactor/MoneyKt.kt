/*
 * Rounds a BigDecimal to two decimals, with halves going away from zero: 2.345 becomes 2.35.
 */
@file:JvmName("MoneyKt")

package de.quatadex.app.domain.models.refactor

import java.math.BigDecimal
import java.math.RoundingMode

fun BigDecimal.rounded(): BigDecimal = setScale(2, RoundingMode.HALF_UP)
