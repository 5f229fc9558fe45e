// Stand-in for the host IM's query of the latest messages with a user: this host keeps no IM messages, so the answer lists none.
package com.yymobile.core.im.request;

import com.yy.mobile.model.Action;
import com.yy.mobile.ui.report.event.ReportQueryImMsgEventArgs;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class QueryImMsgAction implements Action<List<String>> {
    private final long uid;
    private final int count;

    public QueryImMsgAction(long uid, int count) {
        this.uid = uid;
        this.count = count;
    }

    @Override
    public Observable<List<String>> run() {
        MsgSettings.answer(new ReportQueryImMsgEventArgs(uid, new ArrayList<String>()));
        return Observable.empty();
    }
}
