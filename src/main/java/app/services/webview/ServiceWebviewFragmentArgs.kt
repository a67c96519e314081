/*
 * Restores the service web view's two required string arguments from a Bundle. fromBundle checks
 * serviceURL first and then serviceTitle. A missing key or a null value throws
 * IllegalArgumentException, so a Bundle that lacks both keys fails on serviceURL alone.
 */
package app.services.webview

import android.os.Bundle

public data class ServiceWebviewFragmentArgs(
    public val serviceURL: String,
    public val serviceTitle: String
) {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ServiceWebviewFragmentArgs {
      // Sets this class's loader on the Bundle before any value is read from it.
      bundle.setClassLoader(ServiceWebviewFragmentArgs::class.java.classLoader)
      val __serviceURL : String?
      if (bundle.containsKey("serviceURL")) {
        __serviceURL = bundle.getString("serviceURL")
        // containsKey alone is not enough, because a key that was put with a null value still
        // passes it.
        if (__serviceURL == null) {
          throw IllegalArgumentException("Argument \"serviceURL\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serviceURL\" is missing and does not have an android:defaultValue")
      }
      val __serviceTitle : String?
      if (bundle.containsKey("serviceTitle")) {
        __serviceTitle = bundle.getString("serviceTitle")
        if (__serviceTitle == null) {
          throw IllegalArgumentException("Argument \"serviceTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serviceTitle\" is missing and does not have an android:defaultValue")
      }
      return ServiceWebviewFragmentArgs(__serviceURL, __serviceTitle)
    }
  }
}
