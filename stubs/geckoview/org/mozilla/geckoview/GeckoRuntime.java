// Stand-in for org.mozilla.geckoview (a browser engine, not served): the engine's runtime. It
// keeps its settings and extensions; no engine runs.
package org.mozilla.geckoview;

import android.content.Context;

public class GeckoRuntime {

    public static class Settings {
        private boolean mRemoteDebuggingEnabled;
        private boolean mJavaScriptEnabled;

        public void setRemoteDebuggingEnabled(boolean enabled) {
            mRemoteDebuggingEnabled = enabled;
        }

        public void setJavaScriptEnabled(boolean enabled) {
            mJavaScriptEnabled = enabled;
        }
    }

    public static class WebExtensionController {

        /** Installs the extension that the app carries at location. */
        public GeckoResult<WebExtension> ensureBuiltIn(String location, String id) {
            return new GeckoResult<>(new WebExtension(), null);
        }
    }

    private final Settings mSettings = new Settings();
    private final WebExtensionController mWebExtensionController = new WebExtensionController();

    private GeckoRuntime() {
    }

    public static GeckoRuntime create(Context context) {
        return new GeckoRuntime();
    }

    public Settings getSettings() {
        return mSettings;
    }

    public WebExtensionController getWebExtensionController() {
        return mWebExtensionController;
    }
}
