// Stand-in for the home plug-in's action that tells it a page's roll result; the home plug-in is not here, so it is logged.
package com.yy.mobile.plugin.homeapi.action;

import com.yy.mobile.model.Action;
import com.yy.mobile.util.log.MLog;

import io.reactivex.Observable;

public class RollResponseAction implements Action<Void> {
    private final boolean rollSuccess;
    private final int leftNum;
    private final int countDown;

    public RollResponseAction(boolean rollSuccess, int leftNum, int countDown) {
        this.rollSuccess = rollSuccess;
        this.leftNum = leftNum;
        this.countDown = countDown;
    }

    @Override
    public Observable<Void> run() {
        MLog.info("RollResponseAction", "rollSuccess=%b leftNum=%d countDown=%d", rollSuccess, leftNum, countDown);
        return Observable.empty();
    }
}
