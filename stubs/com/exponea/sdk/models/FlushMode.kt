// Stand-in for the Exponea Android SDK (com.exponea.sdk:sdk, not served): when tracked events are sent.
package com.exponea.sdk.models

enum class FlushMode { PERIOD, APP_CLOSE, MANUAL, IMMEDIATE }
