// Stand-in for the Exponea Android SDK (com.exponea.sdk:sdk, not served): the period of FlushMode.PERIOD.
package com.exponea.sdk.models

import java.util.concurrent.TimeUnit

data class FlushPeriod(val amount: Long, val timeUnit: TimeUnit) {
    val timeInMillis: Long
        get() = timeUnit.toMillis(amount)
}
