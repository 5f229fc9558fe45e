// Stand-in for the host's file helper.
package com.yy.mobile.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

public class FileUtil {
    public static byte[] readBytes(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    public static void writeBytes(String dir, String name, byte[] data) {
        new File(dir).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(data);
        } catch (IOException e) {
            com.yy.mobile.util.log.MLog.error("FileUtil", "writeBytes failed", e);
        }
    }

    public static void deleteFile(String dir, String name) {
        new File(dir, name).delete();
    }
}
