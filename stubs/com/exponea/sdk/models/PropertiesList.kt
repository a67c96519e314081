// Stand-in for the Exponea Android SDK (com.exponea.sdk:sdk, not served): event properties.
package com.exponea.sdk.models

data class PropertiesList(val properties: HashMap<String, Any>)
