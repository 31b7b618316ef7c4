// Stand-in for com.tencent.mars.xlog (not served): the log facade that hands lines to an appender.
package com.tencent.mars.xlog;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Log {
    static final int LEVEL_VERBOSE = 0;
    static final int LEVEL_DEBUG = 1;
    static final int LEVEL_INFO = 2;
    static final int LEVEL_WARNING = 3;
    static final int LEVEL_ERROR = 4;

    /** Where the lines go. */
    public interface LogImp {
        void log(int level, String tag, String message);

        void appenderClose();
    }

    /**
     * Starts null, so every line is dropped until setLogImp is called; the Mars Log instead starts
     * with a default that prints to android.util.Log.
     */
    private static volatile LogImp logImp;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    /** Writes what is buffered and closes the appender; later lines are dropped until it opens again. */
    public static void appenderClose() {
        LogImp imp = logImp;
        if (imp != null) {
            imp.appenderClose();
        }
    }

    public static void v(String tag, String message) {
        log(LEVEL_VERBOSE, tag, message);
    }

    public static void d(String tag, String message) {
        log(LEVEL_DEBUG, tag, message);
    }

    public static void i(String tag, String message) {
        log(LEVEL_INFO, tag, message);
    }

    public static void w(String tag, String message) {
        log(LEVEL_WARNING, tag, message);
    }

    public static void e(String tag, String message) {
        log(LEVEL_ERROR, tag, message);
    }

    public static void printErrStackTrace(String tag, Throwable throwable, String message) {
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        log(LEVEL_ERROR, tag, message + "  " + trace);
    }

    private static void log(int level, String tag, String message) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.log(level, tag, message);
        }
    }
}
