// Stand-in for the host's log library: told when LogManager has packed the logs.
package com.yy.mobile.util.log;

public interface LogCompressListener {
    void onCompressError(int errNo);

    void onCompressFinished(String packPath);
}
