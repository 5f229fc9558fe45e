// Stand-in for the host's Rx helpers.
package com.yy.mobile.util;

import com.yy.mobile.util.log.MLog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RxUtils {
    /** Logs a stream's error under the tag. */
    public static Consumer<Throwable> errorConsumer(final String tag) {
        return t -> MLog.error(tag, t);
    }

    public static void dispose(Disposable d) {
        if (d != null && !d.isDisposed()) {
            d.dispose();
        }
    }
}
