// Stand-in for the Adjust Android SDK (com.adjust.sdk:adjust-android, not served): log levels.
package com.adjust.sdk

enum class LogLevel(val androidLogLevel: Int) {
    VERBOSE(2), DEBUG(3), INFO(4), WARN(5), ERROR(6), ASSERT(7), SUPRESS(8)
}
