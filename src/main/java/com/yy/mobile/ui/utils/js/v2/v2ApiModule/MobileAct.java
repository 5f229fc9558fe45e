/*
 * Lazily created singleton that answers the method query itself and passes every other method name
 * to a JsModuleFinder for mobileAct. query reads moduleId and max from the JSON parameter, picks a
 * lookup, and reports the result both as its return value and, wrapped as '[result]', through the
 * callback. Every path that reaches the end, including parse errors and unknown ids, reports a
 * ResultData(-1) JSON. release frees the finder.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.content.Context;

import com.yy.mobile.js.JsModuleFinder;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 * Handle js action.
 *
 */
public class MobileAct implements IApiModule {
    private static final String TAG = "MobileAct";

    // 关键字
    private static final String PARAM_MODULE_ID = "moduleId";
    private static final String PARAM_MAX = "max";
    private static final String PARAM_MIN = "min";

    // max值
    private static final int MODULE_CHANNEL = 1;
    private static final int MODULE_CHANNEL_MAX_MIC_QUEUE = 1;
    private static final int MIN_MIC_QUEUE_GET_MQ_LIST = 1; //查询麦序队列

    private static final int MODULE_CHANNEL_MAX_ACT_TEMPLATE = 2;
    private static final int MIN_ACT_TEMPLATE_GET_ACT_CONFIG = 1;
    private static final int MIN_ACT_TEMPLATE_GET_RANK_INFO = 2;
    private static final int MIN_ACT_TEMPLATE_GET_RESET_TICKET_NUM = 3;
    private static final int MIN_ACT_TEMPLATE_GET_VOTE_RESULT = 4;
    private static final int MIN_ACT_TEMPLATE_GET_STAY_IN_CHANNEL_TIMESTAMP = 5;

    private static MobileAct _Instance = null;

    private JsModuleFinder finder = new JsModuleFinder("mobileAct");

    private MobileAct() {

    }

    /**
     * synchronized keeps two first callers from each creating an instance.
     */
    public synchronized static MobileAct sharedInstance() {
        if (_Instance == null) {
            _Instance = new MobileAct();
        }
        return _Instance;
    }

    /**
     * @return module name
     */
    public String moduleName() {
        return "mobileAct";
    }

    /**
     * module 释放，主要是回收core层的资源.
     */
    public void release() {
        if (finder != null) {
            finder.release();
        }
    }


    /**
     * @return context，始终为 null
     */
    private Context getContext() {
        return null;
    }

    /**
     * 识别JS的query调用，其他调用交给finder处理.
     *
     * @param method   方法名字
     * @param paramStr 方法的参数
     * @return 处理方法的结果
     */
    public String invoke(String method, String paramStr, IJSCallback callback) {
        String returnValue = "";

        // method must not be null, since equals is called on it.
        if (method.equals("query")) {
            returnValue = query.invoke(paramStr, callback, getContext());
        } else {
            // The finder always gets a null context here.
            returnValue = finder.invoke(method, paramStr, callback, null);
        }

        return returnValue;
    }

    private IApiMethod query = new IApiMethod() {

        @Override
        public String methodName() {
            return "query";
        }

        @Override
        public String invoke(String jsonParam, IJSCallback callback, Context activity) {
            try {
                JSONObject param = new JSONObject(jsonParam);

                // Missing keys read as 0, which matches no case and ends in the -1 result.
                int moduleId = param.optInt(PARAM_MODULE_ID, 0);
                int max = param.optInt(PARAM_MAX, 0);
                // Only moduleId 1 is handled, with max 1 for the mic queue or max 2 for the act
                // template; for example {"moduleId":1,"max":2} goes to actTemplateQuery and its
                // result R reaches the callback as '[R]'.
                if (moduleId == MODULE_CHANNEL) {
                    if (max == MODULE_CHANNEL_MAX_MIC_QUEUE) {
                        if (callback != null) {
                            // micQueueQuery runs twice, once for the callback and once for the
                            // return value.
                            callback.invokeCallback("'[" + micQueueQuery(param) + "]'");
                        }
                        return micQueueQuery(param);
                    } else if (max == MODULE_CHANNEL_MAX_ACT_TEMPLATE) {
                        String result = actTemplateQuery(param);
                        if (callback != null) {
                            callback.invokeCallback("'[" + result + "]'");
                        }
                        return result;
                    } else {
                        MLog.warn(TAG, "un handle max " + max + " in channel module, drop it.");
                    }
                } else {
                    MLog.warn(TAG, "un handle module " + moduleId + ", drop it.");
                }
            } catch (Exception e) {
                MLog.error(TAG, e);
            }

            // Reached by unknown ids, unknown max values and parse errors; the callback gets the
            // -1 result once.
            if (callback != null) {
                callback.invokeCallback("'[" + JsonParser.toJson(new ResultData(-1)) + "]'");
            }
            return JsonParser.toJson(new ResultData(-1));
        }
    };


    /**
     * Returns the ResultData(-1) JSON for any param; param is not read.
     */
    private String actTemplateQuery(JSONObject param) {
        return JsonParser.toJson(new ResultData(-1));
    }

    /**
     * 获取麦序数据.
     */
    private String micQueueQuery(JSONObject param) {
        // Like actTemplateQuery, returns the ResultData(-1) JSON without reading param.
        return JsonParser.toJson(new ResultData(-1));
    }
}
