// Stand-in for the host's file-request library: downloads the picture at a URL into a file; a failed download leaves none.
package com.yy.mobile.file.data;

import android.content.Context;
import android.os.Environment;

import com.yy.mobile.file.FileRequest;
import com.yy.mobile.file.FileRequestException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class SavePhotoWithUrlRequest extends FileRequest<FilePutResult> {
    private final FileDataParam mParam;
    private final String mUrl;

    public SavePhotoWithUrlRequest(Context context, FileDataParam param, String url) throws FileRequestException {
        mParam = param;
        mUrl = url;
    }

    /** The file for the param's path, under external storage. */
    public File getDataFile(String path) throws FileRequestException {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    @Override
    protected FilePutResult perform() throws FileRequestException {
        File dest = getDataFile(mParam.getPath());
        dest.getParentFile().mkdirs();
        try (InputStream in = new URL(mUrl).openStream(); OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            // A failed download leaves no file behind.
            dest.delete();
            throw new FileRequestException("save " + mUrl + " failed: " + e, e);
        }
        return new FilePutResult(dest);
    }
}
