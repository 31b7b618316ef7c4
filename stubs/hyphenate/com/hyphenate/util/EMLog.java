// Stands in for the Easemob IM SDK (com.hyphenate): its log, written to Android's log.
package com.hyphenate.util;

import android.util.Log;

public class EMLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
