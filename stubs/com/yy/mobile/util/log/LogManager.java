// Stand-in for the host's log library: packs the newest log files that MLog wrote, with extra files, into one zip.
package com.yy.mobile.util.log;

import com.yy.mobile.config.BasicConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LogManager {
    private static final int ERR_NO_FILE = 1;
    private static final int ERR_IO = 2;
    private static final LogManager INSTANCE = new LogManager();
    private LogCompressListener mListener;

    public static LogManager getInstance() {
        return INSTANCE;
    }

    File getLogDir() {
        return new File(BasicConfig.getInstance().getRootDir(), "logs");
    }

    public void setCompressListener(LogCompressListener listener) {
        mListener = listener;
    }

    /** Zips the newest log files, up to sizeMb megabytes, and the existing extra files; tells the listener. */
    public void collectLogBySize(long time, int sizeMb, long uid, List<String> extraFiles) {
        List<File> files = new ArrayList<>();
        File[] logs = getLogDir().listFiles();
        if (logs != null) {
            Arrays.sort(logs, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            long total = 0;
            for (File f : logs) {
                total += f.length();
                if (total > sizeMb * 1024L * 1024L) {
                    break;
                }
                files.add(f);
            }
        }
        for (String path : extraFiles) {
            File f = new File(path);
            if (f.isFile()) {
                files.add(f);
            }
        }
        LogCompressListener listener = mListener;
        if (files.isEmpty()) {
            if (listener != null) listener.onCompressError(ERR_NO_FILE);
            return;
        }
        File zip = new File(BasicConfig.getInstance().getRootDir(), "feedback_" + uid + "_" + time + ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            byte[] buf = new byte[8192];
            for (File f : files) {
                out.putNextEntry(new ZipEntry(f.getName()));
                try (InputStream in = new FileInputStream(f)) {
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
                out.closeEntry();
            }
        } catch (IOException e) {
            MLog.error("LogManager", "collectLogBySize failed", e);
            if (listener != null) listener.onCompressError(ERR_IO);
            return;
        }
        if (listener != null) listener.onCompressFinished(zip.getAbsolutePath());
    }
}
