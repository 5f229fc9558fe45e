// Stand-in for the host's file-request library: receives a file request's result.
package com.yy.mobile.file;

public interface FileResponseListener<T> {
    void onResponse(T response);
}
