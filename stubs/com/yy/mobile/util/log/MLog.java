// Stand-in for the host's log library: prints each line to standard output and keeps it for the log files that LogManager collects.
package com.yy.mobile.util.log;

import com.yy.mobile.config.BasicConfig;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MLog {
    private static final StringBuilder sBuffer = new StringBuilder();

    public static void verbose(String tag, String fmt, Object... args) {
        log('V', tag, fmt, args);
    }

    public static void debug(String tag, String fmt, Object... args) {
        log('D', tag, fmt, args);
    }

    public static void info(String tag, String fmt, Object... args) {
        log('I', tag, fmt, args);
    }

    public static void warn(String tag, String fmt, Object... args) {
        log('W', tag, fmt, args);
    }

    public static void error(Object tag, String fmt, Object... args) {
        log('E', tag, fmt, args);
    }

    /** A call that names the android.util.Log priority first (6 is ERROR). */
    public static void error(Integer priority, String tag, String msg) {
        log('E', tag, msg);
    }

    public static void error(Object tag, Throwable t) {
        log('E', tag, String.valueOf(t));
    }

    /** Every level prints here. */
    public static boolean isLogLevelAboveVerbose() {
        return true;
    }

    public static boolean isLogLevelAboveDebug() {
        return true;
    }

    /** Appends the kept lines to today's file in LogManager's log folder. */
    public static void flush() {
        synchronized (sBuffer) {
            if (sBuffer.length() == 0 || BasicConfig.getInstance().getAppContext() == null) {
                return;
            }
            File dir = LogManager.getInstance().getLogDir();
            dir.mkdirs();
            String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
            try (FileWriter w = new FileWriter(new File(dir, "logs-" + day + ".txt"), true)) {
                w.write(sBuffer.toString());
                sBuffer.setLength(0);
            } catch (IOException e) {
                System.out.println("[E] MLog: flush failed " + e);
            }
        }
    }

    private static void log(char level, Object tag, String fmt, Object... args) {
        String msg = fmt;
        if (args != null && args.length > 0) {
            try {
                msg = String.format(fmt, args);
            } catch (RuntimeException e) {
                msg = fmt + " " + java.util.Arrays.toString(args);
            }
            for (Object arg : args) {
                if (arg instanceof Throwable) {
                    msg += " " + arg;
                }
            }
        }
        String line = "[" + level + "] " + tag + ": " + msg;
        System.out.println(line);
        synchronized (sBuffer) {
            sBuffer.append(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date()))
                    .append(' ').append(line).append('\n');
            if (sBuffer.length() > 64 * 1024) {
                flush();
                sBuffer.setLength(0);
            }
        }
    }
}
