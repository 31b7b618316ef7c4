// Stand-in for org.mozilla.geckoview (a browser engine, not served): an installed extension.
// Pages would connect ports to it; with no engine none ever connects.
package org.mozilla.geckoview;

import org.json.JSONObject;

public class WebExtension {

    public interface MessageDelegate {
        void onConnect(Port port);
    }

    public interface PortDelegate {
        void onPortMessage(Object message, Port port);

        void onDisconnect(Port port);
    }

    /** A channel between the app and a page, named by the page. */
    public static class Port {
        public final String name;
        private PortDelegate mDelegate;

        Port(String name) {
            this.name = name;
        }

        public void setDelegate(PortDelegate delegate) {
            mDelegate = delegate;
        }

        public void postMessage(JSONObject message) {
        }
    }

    private MessageDelegate mMessageDelegate;

    /** Takes the ports that pages open to nativeApp. */
    public void setMessageDelegate(MessageDelegate delegate, String nativeApp) {
        mMessageDelegate = delegate;
    }
}
