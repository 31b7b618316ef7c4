// Stand-in for org.mozilla.geckoview (a browser engine, not served): a browsing session. It keeps
// the URI it was asked to load; with no engine, nothing loads and no delegate is called.
package org.mozilla.geckoview;

public class GeckoSession {

    public static class Settings {
        private boolean mAllowJavascript = true;

        public boolean getAllowJavascript() {
            return mAllowJavascript;
        }

        public void setAllowJavascript(boolean allow) {
            mAllowJavascript = allow;
        }
    }

    public interface NavigationDelegate {
        default GeckoResult<String> onLoadError(GeckoSession session, String uri, WebRequestError error) {
            return null;
        }
    }

    public interface ProgressDelegate {
        void onPageStart(GeckoSession session, String url);

        void onPageStop(GeckoSession session, boolean success);
    }

    private final Settings mSettings = new Settings();
    private NavigationDelegate mNavigationDelegate;
    private ProgressDelegate mProgressDelegate;
    private GeckoRuntime mRuntime;
    private String mUri;

    public Settings getSettings() {
        return mSettings;
    }

    public NavigationDelegate getNavigationDelegate() {
        return mNavigationDelegate;
    }

    public void setNavigationDelegate(NavigationDelegate delegate) {
        mNavigationDelegate = delegate;
    }

    public ProgressDelegate getProgressDelegate() {
        return mProgressDelegate;
    }

    public void setProgressDelegate(ProgressDelegate delegate) {
        mProgressDelegate = delegate;
    }

    public void open(GeckoRuntime runtime) {
        // This stub only keeps the runtime; in GeckoView, opening attaches the session to the
        // engine so it can load pages.
        mRuntime = runtime;
    }

    public void loadUri(String uri) {
        // This stub only records the URI; GeckoView would start the load and report to the
        // progress and navigation delegates.
        mUri = uri;
    }

    public void close() {
        mRuntime = null;
    }
}
