// Stand-in for com.tencent.mars.xlog (not served): appends log lines as plain text to
// <logdir>/<nameprefix>_<yyyyMMdd>.xlog. It neither compresses, encrypts nor caches.
package com.tencent.mars.xlog;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {
    private static final String[] LEVEL_NAMES = {"V", "D", "I", "W", "E", "F"};

    public static class XLogConfig {
        /** Lines below this level are dropped: 0 verbose, 1 debug, 2 info, 3 warning, 4 error, 5 fatal, 6 none. */
        public int level;
        public int mode;
        public String logdir;
        public String nameprefix;
        public String pubkey;
        public int compressmode;
        public int compresslevel;
        public String cachedir;
        public int cachedays;
    }

    private static XLogConfig sConfig;
    private static Writer sWriter;
    private static boolean sConsoleLogOpen;

    /** Whether lines also go to android.util.Log. */
    public static synchronized void setConsoleLogOpen(boolean open) {
        sConsoleLogOpen = open;
    }

    public static synchronized void appenderOpen(XLogConfig config) {
        close();
        sConfig = config;
    }

    @Override
    public void log(int level, String tag, String message) {
        synchronized (Xlog.class) {
            if (sConsoleLogOpen) {
                android.util.Log.println(level + 2, tag, message);
            }
            if (sConfig == null || level < sConfig.level) {
                return;
            }
            Date now = new Date();
            try {
                // The file name takes the day of the first line written after opening, and the
                // writer is kept, so later days go into that same file until the appender is
                // opened or closed again; Mars xlog starts a new file each day.
                if (sWriter == null) {
                    File dir = new File(sConfig.logdir);
                    dir.mkdirs();
                    String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
                    File file = new File(dir, sConfig.nameprefix + "_" + day + ".xlog");
                    sWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8));
                }
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now);
                sWriter.write("[" + LEVEL_NAMES[Math.min(level, LEVEL_NAMES.length - 1)] + "][" + time + "]["
                        + android.os.Process.myPid() + ", " + Thread.currentThread().getName() + "][" + tag + "] " + message + "\n");
                if (sConfig.mode != 0) {
                    // Any mode but the asynchronous 0 writes each line through at once.
                    sWriter.flush();
                }
            } catch (IOException e) {
                android.util.Log.e("Xlog", "cannot write the log file", e);
            }
        }
    }

    @Override
    public void appenderClose() {
        synchronized (Xlog.class) {
            close();
            sConfig = null;
        }
    }

    private static void close() {
        if (sWriter != null) {
            try {
                sWriter.close();
            } catch (IOException e) {
                android.util.Log.e("Xlog", "cannot close the log file", e);
            }
            sWriter = null;
        }
    }
}
