// Stand-in for the Adjust Android SDK (com.adjust.sdk:adjust-android, not served): one event with its parameters and revenue.
package com.adjust.sdk

class AdjustEvent(val eventToken: String) {

    val callbackParameters: MutableMap<String, String> = LinkedHashMap()
    val partnerParameters: MutableMap<String, String> = LinkedHashMap()

    var revenue: Double? = null
        private set
    var currency: String? = null
        private set

    fun addCallbackParameter(key: String?, value: String?) {
        if (key.isNullOrEmpty() || value.isNullOrEmpty()) return
        callbackParameters[key] = value
    }

    fun addPartnerParameter(key: String?, value: String?) {
        if (key.isNullOrEmpty() || value.isNullOrEmpty()) return
        partnerParameters[key] = value
    }

    fun setRevenue(revenue: Double, currency: String?) {
        this.revenue = revenue
        this.currency = currency
    }

    /** Adjust event tokens are six characters long. */
    fun isValid(): Boolean = eventToken.length == 6
}
