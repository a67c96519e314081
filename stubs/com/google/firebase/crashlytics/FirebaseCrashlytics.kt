// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served): keeps custom keys, log lines and the reports recorded.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {

    /** One recordException call, with the keys and log lines that go with it. */
    class Report(val throwable: Throwable, val customKeys: Map<String, String>, val logs: List<String>)

    val customKeys: MutableMap<String, String> = LinkedHashMap()
    val logs: MutableList<String> = mutableListOf()
    val reports: MutableList<Report> = mutableListOf()

    @Synchronized
    fun log(message: String) {
        logs.add(message)
    }

    @Synchronized
    fun recordException(throwable: Throwable) {
        reports.add(Report(throwable, LinkedHashMap(customKeys), logs.toList()))
        // Crashlytics sends the log with the report and starts a new one.
        logs.clear()
    }

    @Synchronized
    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    fun setCustomKey(key: String, value: Boolean) = setCustomKey(key, value.toString())
    fun setCustomKey(key: String, value: Int) = setCustomKey(key, value.toString())
    fun setCustomKey(key: String, value: Long) = setCustomKey(key, value.toString())
    fun setCustomKey(key: String, value: Float) = setCustomKey(key, value.toString())
    fun setCustomKey(key: String, value: Double) = setCustomKey(key, value.toString())

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
