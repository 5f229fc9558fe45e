// Stand-in for the host's HTTP library: a request's text and file parameters.
package com.yy.mobile.http;

import java.io.File;
import java.util.Map;

public interface RequestParam {
    void put(String key, String value);

    void put(String key, FileWrapper file);

    Map<String, String> getUrlParams();

    Map<String, FileWrapper> getFileParams();

    class FileWrapper {
        public final File file;
        public final String fileName;

        public FileWrapper(File file, String fileName) {
            this.file = file;
            this.fileName = fileName;
        }

        @Override
        public String toString() {
            return fileName;
        }
    }
}
