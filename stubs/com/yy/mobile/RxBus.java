// Stand-in for the host's RxBus: a post reaches every subscriber registered for its type (or a supertype).
// register(type) delivers on the posting thread; register(type, true[, sync]) on the main thread: at once when
// sync and posted there, else on the main looper's next turn.
package com.yy.mobile;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    private static final Scheduler MAIN = Schedulers.from(task -> new Handler(Looper.getMainLooper()).post(task));
    private static final Scheduler MAIN_SYNC = Schedulers.from(task -> {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    });
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> register(Class<T> type) {
        return bus.ofType(type);
    }

    public <T> Observable<T> register(Class<T> type, boolean mainThread) {
        return register(type, mainThread, false);
    }

    public <T> Observable<T> register(Class<T> type, boolean mainThread, boolean sync) {
        return mainThread ? bus.ofType(type).observeOn(sync ? MAIN_SYNC : MAIN) : bus.ofType(type);
    }
}
