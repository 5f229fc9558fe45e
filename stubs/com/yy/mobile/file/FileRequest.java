// Stand-in for the host's file-request library: file work done off the main thread, its result delivered on it.
package com.yy.mobile.file;

public abstract class FileRequest<T> {
    private FileResponseListener<T> mSuccessListener;
    private FileResponseErrorListener mErrorListener;

    public void setSuccessListener(FileResponseListener<T> listener) {
        mSuccessListener = listener;
    }

    public void setErrorListener(FileResponseErrorListener listener) {
        mErrorListener = listener;
    }

    /** Does the work on the calling (background) thread. */
    protected abstract T perform() throws FileRequestException;

    void deliverResult(T result) {
        if (mSuccessListener != null) mSuccessListener.onResponse(result);
    }

    void deliverError(FileRequestException error) {
        if (mErrorListener != null) mErrorListener.onErrorResponse(error);
    }
}
