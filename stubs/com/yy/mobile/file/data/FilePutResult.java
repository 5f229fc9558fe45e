// Stand-in for the host's file-request library: the file that was written.
package com.yy.mobile.file.data;

import java.io.File;

public class FilePutResult {
    public final File file;

    public FilePutResult(File file) {
        this.file = file;
    }
}
