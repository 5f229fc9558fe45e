// Stand-in for the host's file-request library: a folder and a file name.
package com.yy.mobile.file.data;

import java.io.File;

public class DefaultFileDataParam implements FileDataParam {
    private final String mPath;

    public DefaultFileDataParam(String dir, String fileName) {
        mPath = dir + File.separator + fileName;
    }

    @Override
    public String getPath() {
        return mPath;
    }
}
