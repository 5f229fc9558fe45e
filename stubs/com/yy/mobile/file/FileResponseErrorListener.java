// Stand-in for the host's file-request library: receives a file request's failure.
package com.yy.mobile.file;

public interface FileResponseErrorListener {
    void onErrorResponse(FileRequestException error);
}
