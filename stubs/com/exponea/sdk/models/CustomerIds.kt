// Stand-in for the Exponea Android SDK (com.exponea.sdk:sdk, not served): the ids a customer is known by.
package com.exponea.sdk.models

class CustomerIds @JvmOverloads constructor(var cookie: String? = null) {

    private val externalIds: HashMap<String, String?> = hashMapOf()

    fun withId(key: String, value: String?): CustomerIds {
        if (key != "cookie") externalIds[key] = value
        return this
    }

    fun toHashMap(): HashMap<String, String?> {
        val ids = HashMap(externalIds)
        cookie?.let { ids["cookie"] = it }
        return ids
    }
}
