// Stand-in for org.mozilla.geckoview (a browser engine, not served): the view a session draws
// into. With no engine it shows only its cover colour.
package org.mozilla.geckoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GeckoView extends FrameLayout {
    private GeckoSession mSession;

    public GeckoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSession(GeckoSession session) {
        mSession = session;
    }

    /** Shows color until the page first paints. */
    public void coverUntilFirstPaint(int color) {
        setBackgroundColor(color);
    }
}
