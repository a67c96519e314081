/*
 * Gates event logging on the SDK's logging switch and keeps hashed user data per key.
 * updateUserData initializes UserDataCache on first use and hashes each trimmed value. It adds the
 * hash to the key's comma-separated list unless it is already there, then serializes the whole map
 * and hands it to the SDK executor for persisting. Both steps are skipped while CrashGuard marks
 * UserDataCache as guarded, and any throwable is reported to CrashGuard instead of being thrown.
 */
package app.events

import android.content.Context
import android.os.Bundle
import app.crash2.CrashGuard
import sdk.Sdk
import app.support2.SdkState

/**
 * Logs events through [EventLogger] while the SDK allows it.
 */
class AppEventLogger(@JvmField val logger: EventLogger) {

    constructor(context: Context) : this(EventLogger(context, null))

    fun logEvent(eventName: String, params: Bundle?) {
        // When logging is disabled, the event is dropped rather than kept for later.
        if (Sdk.isLoggingEnabled()) {
            logger.logEvent(eventName, params)
        }
    }

    companion object UserDataUpdater {
        /**
         * Merges the given values into the stored user data, keeping at most five
         * comma-separated values per key, and persists the result.
         *
         * @param data Map of field names to raw values.
         */
        fun updateUserData(data: Map<String, String>) {
            if (CrashGuard.isGuarded(UserDataCache::class.java)) return
            try {
                if (!UserDataCache.initialized.get()) {
                    UserDataCache.initStore()
                }
                for ((key, rawValue) in data) {
                    // Duplicates are detected by comparing these hashes, never the raw values.
                    val hashedValue = SdkState.hash(
                        UserDataCache.hashValue(key, rawValue.trim { it <= ' ' })
                    )
                    val internalData = UserDataCache.internalUserData

                    if (!internalData.containsKey(key)) {
                        internalData[key] = hashedValue
                    } else {
                        val existing = internalData[key]
                        val values = existing?.let { Regex(",").split(it).toTypedArray() }
                            ?: emptyArray()

                        val valueSet = mutableSetOf(*values)
                        if (valueSet.contains(hashedValue)) {
                            continue
                        }

                        // Splitting a non-null string always yields at least one element, so this
                        // branch is reached only when the stored value is null.
                        if (values.isEmpty()) {
                            internalData[key] = hashedValue
                        } else if (values.size >= 5) {
                            // Drop the oldest value so that five remain.
                            val outputBuilder = StringBuilder()
                            // With a,b,c,d,e stored and f new, the result is b,c,d,e,f. Anything
                            // stored beyond the fifth value is discarded too.
                            for (i in 1 until 5) {
                                outputBuilder.append(values[i]).append(",")
                            }
                            outputBuilder.append(hashedValue)
                            valueSet.remove(values[0])
                            internalData[key] = outputBuilder.toString()
                        } else {
                            // With fewer than five values the hash is appended, so a,b plus c
                            // gives a,b,c.
                            val outputBuilder = StringBuilder()
                                .append(existing)
                                .append(",")
                                .append(hashedValue)
                            internalData[key] = outputBuilder.toString()
                        }
                    }
                }

                val field = "com.facebook.appevents.UserDataStore.internalUserData"
                val userData = SdkState.mapToString(UserDataCache.internalUserData)

                if (CrashGuard.isGuarded(UserDataCache)) return
                try {
                    // The write runs on the executor, so this method returns before the map is
                    // persisted.
                    Sdk.getExecutor().execute(
                        UserDataPersister(field, userData, 0)
                    )
                } catch (t: Throwable) {
                    CrashGuard.reportCrash(t, UserDataCache)
                }
            } catch (t: Throwable) {
                CrashGuard.reportCrash(t, UserDataCache::class.java)
            }
        }
    }
}
