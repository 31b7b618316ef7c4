// Stand-in for com.tencent.vasdolly (not served): reads the channel written into a channel
// package. This build writes none into its package, so there is none to read.
package com.tencent.vasdolly.helper;

import android.content.Context;

public final class ChannelReaderUtil {

    private ChannelReaderUtil() {
    }

    /** The package's channel, or null when none was written. */
    public static String getChannel(Context context) {
        return null;
    }
}
