/*
 * ScrollChangedCallback for TouchableWebView that keeps the WebViewOwner it is built with and
 * declares no methods of its own.
 */
package app.ui.events;

import com.C.Browser.Browsers.TouchableWebView;

public class WebViewHolder implements TouchableWebView.ScrollChangedCallback {
    final public WebViewOwner listener;

    public WebViewHolder(WebViewOwner listener) {

        this.listener = listener;
    }
}
