// Stand-in for the host's basic file helper.
package com.yy.mobile.util;

import java.io.File;

public class BasicFileUtils {
    public static boolean isFileExisted(String path) {
        return path != null && new File(path).exists();
    }

    /** Deletes the file, or the folder with all it holds. */
    public static void removeDir(String path) {
        delete(new File(path));
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        f.delete();
    }
}
