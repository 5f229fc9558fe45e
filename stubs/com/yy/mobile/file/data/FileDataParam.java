// Stand-in for the host's file-request library: where a request's file goes.
package com.yy.mobile.file.data;

public interface FileDataParam {
    /** The file's path, relative to external storage. */
    String getPath();
}
