package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.content.Context;
import android.text.TextUtils;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.js.JsBinders;
import com.yy.mobile.js.JsModuleFinder;
import com.yy.mobile.plugin.main.events.IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_onQuerySingleMessageNotifyCenterStatusNum_EventArgs;
import com.yy.mobile.plugin.main.events.IOrderClient_onQueryChannelOwnerResponse_EventArgs;
import com.yy.mobile.plugin.main.events.IPayClient_onQueryRedDiamondAmount_EventArgs;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.jscallmethod.IJsMethodPluginCore;
import com.yymobile.core.subscribe.ISubscribeCore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The "data" JS module: its own handler fields, then the @JsMethod(module = "data") methods, then
 * the SDK's data methods. An unknown method answers the JSON of ResultData(-1).
 */
public class DataModule extends BaseApiModule {
    public static final String MODULE_NAME = "data";
    private static final String TAG = "DataModule";

    // No initialisers: the base constructor binds the events before they would run.
    private WeakReference<Context> contextHolder;
    private JsModuleFinder finder;
    private EventBinder mDataModuleSniperEventBinder;

    /**
     * Holds one pending red-diamond query: a second query before the answer replaces the first,
     * and only the second is answered.
     */
    private IJSCallback mRedDiamondCallback;

    /**
     * The queries below answer later, when the host's answer event comes: the book-anchor ones ask
     * the subscribe core ({"uids":[anchor uids]}, and "userId" in V2, else the signed-in user), the
     * others wait for the host's own answer.
     */
    IApiMethod queryBookAnchorBatch = new Query("queryBookAnchorBatch") {
        @Override
        void ask(JSONObject param, IJSCallback callback) throws JSONException {
            // The uids are read before addClient, so a bad "uids" list throws first and no
            // listener is registered.
            ArrayList<Long> anchorUids = anchorUids(param);
            // The listener is registered before the request is sent, so an answer that arrives
            // during the request still reaches it.
            CoreManager.addClient(new EventObject2(callback));
            CoreManager.getCore(ISubscribeCore.class).queryBookAnchorBatchReq(LoginUtil.getUid(), anchorUids);
        }
    };

    IApiMethod queryBookAnchorBatchV2 = new Query("queryBookAnchorBatchV2") {
        @Override
        void ask(JSONObject param, IJSCallback callback) throws JSONException {
            ArrayList<Long> anchorUids = anchorUids(param);
            CoreManager.addClient(new EventObjectV2(callback));
            CoreManager.getCore(ISubscribeCore.class).queryBookAnchorBatchReq(param.optLong("userId", LoginUtil.getUid()), anchorUids);
        }
    };

    IApiMethod queryMessageCenterUnread = new Query("queryMessageCenterUnread") {
        @Override
        void ask(JSONObject param, IJSCallback callback) {
            CoreManager.addClient(new EventObject0(callback));
        }
    };

    IApiMethod queryChannelOwner = new Query("queryChannelOwner") {
        @Override
        void ask(JSONObject param, IJSCallback callback) {
            CoreManager.addClient(new EventObject1(callback));
        }
    };

    IApiMethod queryRedDiamondAmount = new Query("queryRedDiamondAmount") {
        @Override
        void ask(JSONObject param, IJSCallback callback) {
            mRedDiamondCallback = callback;
        }
    };

    public DataModule(Context context) {
        contextHolder = new WeakReference<>(context);
        finder = new JsModuleFinder(MODULE_NAME);
    }

    @Override
    public String moduleName() {
        return MODULE_NAME;
    }

    @Override
    public Context getContext() {
        return contextHolder.get();
    }

    @Override
    public String invoke(String method, String paramStr, IJSCallback callback) {
        IApiMethod handler = findHandlerByMethodName(method);
        if (handler != null) {
            return handler.invoke(paramStr, callback, getContext());
        }
        // Any return value except NOT_FOUND_METHOD ends the lookup here, and that includes null.
        String returnValue = finder.invoke(method, paramStr, callback, null);
        if (!JsBinders.INSTANCE.getNOT_FOUND_METHOD().equals(returnValue)) {
            return returnValue;
        }
        IJsMethodPluginCore core = ICoreManagerBase.getCore(IJsMethodPluginCore.class);
        // With no plugin core, the lookup goes straight to the ResultData(-1) answer.
        IApiMethod sdkMethod = core != null ? core.getDataMethods().get(method) : null;
        if (sdkMethod != null) {
            return sdkMethod.invoke(paramStr, callback, getContext());
        }
        return JsonParser.toJson(new ResultData(-1));
    }

    @Override
    public void release() {
        super.release();
        finder.release();
    }

    @Override
    public void onEventBind() {
        // The generated binder is made once and reused when events are bound again.
        if (mDataModuleSniperEventBinder == null) {
            mDataModuleSniperEventBinder = new DataModule$$EventBinder();
        }
        mDataModuleSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        if (mDataModuleSniperEventBinder != null) {
            mDataModuleSniperEventBinder.unBindEvent();
        }
    }

    @BusEvent(sync = true)
    public void onQueryRedDiamondAmount(IPayClient_onQueryRedDiamondAmount_EventArgs args) {
        MLog.info(TAG, "onQueryRedDiamondAmount %s", JsonParser.toJson(args));
        // The callback is taken and cleared before it is invoked, so each query gets one answer. A
        // later event with no pending query is only logged.
        IJSCallback callback = mRedDiamondCallback;
        mRedDiamondCallback = null;
        if (callback != null) {
            // The JSON goes to the page in single quotes, as a JS string. For example, {"a":1} is
            // passed as '{"a":1}'.
            callback.invokeCallback("'" + JsonParser.toJson(args) + "'");
        }
    }

    private static ArrayList<Long> anchorUids(JSONObject param) throws JSONException {
        // Throws JSONException when "uids" is missing or is not an array, or when an item is not a
        // number. Query.invoke then answers ResultData(-1).
        JSONArray uids = param.getJSONArray("uids");
        ArrayList<Long> anchorUids = new ArrayList<>();
        for (int i = 0; i < uids.length(); i++) {
            anchorUids.add(uids.getLong(i));
        }
        return anchorUids;
    }

    /**
     * A data query that the page's callback answers later; a param that is not JSON answers
     * ResultData(-1) at once.
     */
    abstract static class Query implements IApiMethod {
        private final String mName;

        Query(String name) {
            mName = name;
        }

        abstract void ask(JSONObject param, IJSCallback callback) throws JSONException;

        @Override
        public String methodName() {
            return mName;
        }

        @Override
        public String invoke(String param, IJSCallback callback, Context context) {
            try {
                // A null or empty param is read as {}. ResultData() only means the query was
                // accepted, and the real answer comes later through the callback.
                ask(new JSONObject(TextUtils.isEmpty(param) ? "{}" : param), callback);
                return JsonParser.toJson(new ResultData());
            } catch (JSONException e) {
                MLog.error(TAG, "%s: %s", mName, e);
                return JsonParser.toJson(new ResultData(-1));
            }
        }
    }

    /**
     * Answers one page callback with the next event of its kind, as JSON in a JS string, then stops
     * listening. It listens from CoreManager.addClient on.
     */
    abstract static class PendingAnswer implements EventCompat {
        private final IJSCallback mCallback;
        private EventBinder mBinder;

        PendingAnswer(IJSCallback callback) {
            mCallback = callback;
        }

        abstract EventBinder newBinder();

        @Override
        public void onEventBind() {
            if (mBinder == null) {
                mBinder = newBinder();
            }
            mBinder.bindEvent(this);
        }

        @Override
        public void onEventUnBind() {
            if (mBinder != null) {
                mBinder.unBindEvent();
            }
        }

        void answer(Object event) {
            // The listener removes itself before calling back, so each pending object answers at
            // most one event.
            ICoreManagerBase.removeClient(this);
            mCallback.invokeCallback("'" + JsonParser.toJson(event) + "'");
        }
    }

    static class EventObject0 extends PendingAnswer {
        EventObject0(IJSCallback callback) {
            super(callback);
        }

        @Override
        EventBinder newBinder() {
            return new DataModule$EventObject0$$EventBinder();
        }

        @BusEvent(busType = 1, busName = "plugin_pluginunionmain", sync = true)
        public void onQuerySingleMessageNotifyCenterStatusNum(IMessageNotifyCenterClient_onQuerySingleMessageNotifyCenterStatusNum_EventArgs args) {
            answer(args);
        }
    }

    static class EventObject1 extends PendingAnswer {
        EventObject1(IJSCallback callback) {
            super(callback);
        }

        @Override
        EventBinder newBinder() {
            return new DataModule$EventObject1$$EventBinder();
        }

        @BusEvent(sync = true)
        public void onQueryChannelOwnerResponse(IOrderClient_onQueryChannelOwnerResponse_EventArgs args) {
            answer(args);
        }
    }

    static class EventObject2 extends PendingAnswer {
        EventObject2(IJSCallback callback) {
            super(callback);
        }

        @Override
        EventBinder newBinder() {
            return new DataModule$EventObject2$$EventBinder();
        }

        /**
         * Every pending EventObject2 and EventObjectV2 answers the next book-anchor result,
         * whichever request that result came from.
         */
        @BusEvent(sync = true)
        public void onQueryBookAnchorBatchResult(IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs args) {
            answer(args);
        }
    }

    static class EventObjectV2 extends PendingAnswer {
        EventObjectV2(IJSCallback callback) {
            super(callback);
        }

        @Override
        EventBinder newBinder() {
            return new DataModule$EventObjectV2$$EventBinder();
        }

        @BusEvent(sync = true)
        public void onQueryBookAnchorBatchResult(IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs args) {
            answer(args);
        }
    }
}
