// Stand-in for org.mozilla.geckoview (a browser engine, not served): why a page failed to load.
package org.mozilla.geckoview;

public class WebRequestError extends Exception {
}
