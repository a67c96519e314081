/*
 * A WebViewClient subclass that overrides nothing and keeps all default behaviour.
 */
package app.services.webview

import android.webkit.WebViewClient

class ServiceWebViewClient : WebViewClient()
