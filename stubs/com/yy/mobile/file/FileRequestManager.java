// Stand-in for the host's file-request library: runs requests on the io pool and answers on the main Looper.
package com.yy.mobile.file;

import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

public class FileRequestManager {
    private static final FileRequestManager INSTANCE = new FileRequestManager();

    public static FileRequestManager instance() {
        return INSTANCE;
    }

    public <T> void submitFileRequest(final FileRequest<T> request) {
        YYTaskExecutor.execute(() -> {
            try {
                T result = request.perform();
                YYTaskExecutor.postToMainThread(() -> request.deliverResult(result));
            } catch (FileRequestException e) {
                YYTaskExecutor.postToMainThread(() -> request.deliverError(e));
            }
        });
    }
}
