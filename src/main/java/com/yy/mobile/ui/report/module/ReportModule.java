/*
 * Drives one user-report submission. It gathers recent chat lines with the reported user, uploads
 * a screenshot, sends the report with those lines and the image URL, and tells a
 * ReportModuleListener how it went. The constructor subscribes to chat-query replies before
 * dispatching the query. submitReport stores type, description and path and starts the upload.
 * onUploadSuccess then builds three JSON strings and sends the report, and onReport turns the
 * reply code into a success or failure callback. destroy disposes the subscription, clears the
 * gathered lines and unregisters from the core manager.
 */
package com.yy.mobile.ui.report.module;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.RxBus;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.plugin.main.events.IReportClient_onReport_EventArgs;
import com.yy.mobile.plugin.main.events.IReportUploadClient_onUploadFail_EventArgs;
import com.yy.mobile.plugin.main.events.IReportUploadClient_onUploadSuccess_EventArgs;
import com.yy.mobile.ui.basicfunction.uicore.IBasicFunctionCore;
import com.yy.mobile.ui.report.event.ReportQueryImMsgEventArgs;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.im.request.QueryImMsgAction;
import com.yymobile.core.report.IReportCore;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 举报逻辑处理模块
 */
public class ReportModule implements EventCompat {
    /**
     * TAG doubles as the upload context string: uploadScreenshot is given it, and both upload
     * handlers act only on events whose context equals it, so uploads started elsewhere are
     * ignored.
     */
    private static final String TAG = "ImReportModule_XXX";
    /**
     * Key put into the report's extendInfo; onReport handles only replies whose data map contains
     * this key.
     */
    private static final String CONTEXT = "ReportContext";
    private long mMineUid;// 我的uid
    private long mUserUid;// 被举报人的uid
    private String mFilePath;// 举报截图
    private int mStyle;// index
    private String mTitle;// desc
    /**
     * Grows with each matching chat-query reply and is emptied only by destroy, so two replies for
     * the same user add their lines twice.
     */
    private final List<String> mRecentChatsList = new ArrayList<String>();
    private ReportModuleListener mReportModuleListener;
    private final List<Disposable> mDisposableList = new ArrayList<>();
    private EventBinder mReportModuleSniperEventBinder;

    /**
     * The binder is created on the first bind and reused, so an unbind followed by a bind goes
     * through the same object.
     */
    @Override
    public void onEventBind() {
        if (mReportModuleSniperEventBinder == null) {
            mReportModuleSniperEventBinder = new ReportModule$$EventBinder();
        }
        mReportModuleSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        if (mReportModuleSniperEventBinder != null) {
            mReportModuleSniperEventBinder.unBindEvent();
        }
    }

    private void initRxEvents() {
        Disposable onQueryMsgByIndex = RxBus.getDefault().register(ReportQueryImMsgEventArgs.class)
                .subscribe(new Consumer<ReportQueryImMsgEventArgs>() {
                    @Override
                    public void accept(@NonNull ReportQueryImMsgEventArgs eventArgs) throws Exception {
                        // Only replies for the reported user are kept; a null or empty list adds
                        // nothing.
                        if (eventArgs.getUid() == mUserUid) {
                            List<String> msgs = eventArgs.getRecentChatsList();
                            if (!FP.empty(msgs)) {
                                mRecentChatsList.addAll(msgs);
                            }
                        }
                    }
                }, RxUtils.errorConsumer(TAG));

        // Stored so that disposeRxEvents can end the subscription.
        mDisposableList.add(onQueryMsgByIndex);
    }

    /**
     * Each subscription is disposed, but the list itself is not emptied.
     */
    private void disposeRxEvents() {
        for (Disposable disposable : mDisposableList) {
            disposable.dispose();
        }
    }

    public void setImReportModuleListener(ReportModuleListener mReportModuleListener) {
        this.mReportModuleListener = mReportModuleListener;
    }

    public ReportModule(long myUid, long userUid) {
        mMineUid = myUid;
        mUserUid = userUid;
        // Subscribing before the query is dispatched means a reply posted as soon as it is
        // dispatched is still received.
        initRxEvents();
        ICoreManagerBase.addClient(this);
        // The query targets the reported user, and its replies are gathered by the subscription
        // made in initRxEvents.
        YYStore.INSTANCE.dispatch(new QueryImMsgAction(mUserUid, 30));
    }

    /**
     * Undoes the constructor's setup; after it, gathered chat lines are gone and no further
     * replies are collected.
     */
    public void destroy() {
        disposeRxEvents();
        mRecentChatsList.clear();
        ICoreManagerBase.removeClient(this);
    }

    /**
     * 记录举报参数并上传截图，uid无效时回调失败
     *
     * @param type     //举报类型
     * @param desc     //具体描述
     * @param filePath //图片地址
     */
    public void submitReport(int type, String desc, String filePath) {
        // Both uids must be positive. With mMineUid 100 and mUserUid 0, the listener gets
        // ERROR_CODE_EXCEPTION at once and nothing is uploaded.
        if (mMineUid > 0 && mUserUid > 0) {
            this.mTitle = desc;
            this.mStyle = type;
            // These fields are overwritten on each call; mTitle is read again later, when the
            // report text is built after the upload succeeds.
            this.mFilePath = filePath;
            uploadReportScreenshot();
        } else {
            reportFailed(ReportModuleListener.ERROR_CODE_EXCEPTION);
            MLog.info(TAG, "submitReport mMineUid = " + mMineUid + " mUserUid = " + mUserUid);
        }
    }

    private void reportFailed(int errorCode) {
        if (mReportModuleListener != null) {
            mReportModuleListener.reportFailed(errorCode);
        }
    }

    private void reportSuccessed() {
        if (mReportModuleListener != null) {
            mReportModuleListener.reportSuccessed();
        }
    }

    private void uploadReportScreenshot() {
        // With no screenshot path nothing is sent, and the caller is told it failed.
        if (mFilePath == null || mFilePath.isEmpty()) {
            reportFailed(ReportModuleListener.ERROR_CODE_EXCEPTION);
            return;
        }
        //上报的参数是filePath，style，desc，context，context用于区分上传后是哪个模块发上来的
        ICoreManagerBase.getCore(IReportCore.class).
                uploadScreenshot(mFilePath, mStyle, mTitle, TAG);
    }

    /**
     * 如果uploadScreenshot的回调中的context是和当前im的context相匹配，则调用上报API
     */
    @BusEvent(sync = true)
    public void onUploadSuccess(IReportUploadClient_onUploadSuccess_EventArgs busEventArgs) {
        // style and title are taken from the event, but buildReportContent reads the description
        // from mTitle, not from this title.
        String url = busEventArgs.getUrl();// 返回图片地址
        int style = busEventArgs.getStyle();
        String title = busEventArgs.getTitle();
        String context = busEventArgs.getContext();
        // The empty check comes first, and the context must equal TAG exactly, or the event is
        // only logged.
        if (!StringUtils.isEmptyString(context) && context.equals(TAG)) {
            onImUploadSuccess(url, style, title);
        } else {
            MLog.info(TAG, "onUploadSuccess context = " + context);
        }
    }

    private void onImUploadSuccess(String url, int style, String title) {
        // type and child are the same for every report sent from here.
        int type = 2;
        int child = 41;
        String content = buildReportContent(url);
        String extParUrlEncoder = buildAnchorExtParUrlEncoder();
        String extProductParam = buildExtProductParam(url);
        Map<String, String> extendInfo = new HashMap<>();
        // Tags the report so the reply that comes back through onReport can be recognised by the
        // CONTEXT key.
        extendInfo.put(CONTEXT, TAG);
        ICoreManagerBase.getCore(IBasicFunctionCore.class).sendReportBasic(type, child, style, mUserUid,
                content, extParUrlEncoder, extProductParam, extendInfo);
    }

    /**
     * 本地截图上传组装文本内容：用户描述、最近的im消息和截图地址
     */
    private String buildReportContent(String url) {
        // With mMineUid 100, mUserUid 200 and two chat lines, the id is "im_report_100_200" and
        // contents holds four items in this order: the description, two chat lines, and the image
        // URL.
        JSONObject jContent = new JSONObject();
        try {
            Date currentDate = new Date();
            // The pattern has minute precision and uses the default locale and time zone, since no
            // others are given.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String dateString = formatter.format(currentDate);
            jContent.put("id", "im_report_" + mMineUid + "_" + mUserUid);
            jContent.put("title", "");//title传空
            jContent.put("type", 8);
            jContent.put("createTime", dateString);
            JSONArray jcontentArray = new JSONArray();

            JSONObject jcontentItemDesc = new JSONObject();
            jcontentItemDesc.put("type", 1);
            jcontentItemDesc.put("value", "用户描述：" + mTitle);
            jcontentArray.put(jcontentItemDesc);

            if (mRecentChatsList != null && mRecentChatsList.size() > 0) {
                // One type-1 item per gathered chat line, in the order the lines arrived, each
                // placed after the description.
                for (int i = 0; i < mRecentChatsList.size(); i++) {
                    JSONObject jcontentItem = new JSONObject();
                    jcontentItem.put("type", 1);
                    jcontentItem.put("value", "im：" + mRecentChatsList.get(i));
                    jcontentArray.put(jcontentItem);
                }
            }

            // The image URL is always the last item and the only one with type 2.
            JSONObject jcontentItem = new JSONObject();
            jcontentItem.put("type", 2);
            jcontentItem.put("value", url);
            jcontentArray.put(jcontentItem);
            jContent.put("contents", jcontentArray);
        } catch (JSONException e) {
            MLog.error(TAG, e);
        }
        return jContent.toString();
    }

    /**
     * 被举报用户信息，uid和sid传空
     */
    private String buildAnchorExtParUrlEncoder() {
        JSONObject jExtParUrlEncoder = new JSONObject();
        try {
            jExtParUrlEncoder.put("uid", "");
            jExtParUrlEncoder.put("sid", "");
            jExtParUrlEncoder.put("appId", 15013);
        } catch (JSONException e) {
            MLog.error(TAG, e);
        }
        return jExtParUrlEncoder.toString();
    }

    /**
     * 扩展产品参数，除截图地址外都传空
     */
    private String buildExtProductParam(String pictureUrl) {
        JSONObject jExtProductParam = new JSONObject();
        try {
            jExtProductParam.put("submitPhoneNum", "");
            jExtProductParam.put("reportedLocation", "");
            jExtProductParam.put("reportedPhoneNum", "");
            jExtProductParam.put("lianmaiUid", "");
            jExtProductParam.put("reportedSid", "");
            jExtProductParam.put("reportedSsid", "");
            jExtProductParam.put("reportedVideoId", "");
            jExtProductParam.put("reportedVideoAppid", "");
            jExtProductParam.put("reportedVideoTitle", "");
            jExtProductParam.put("reportedVideoOnlineNum", "");
            // The screenshot URL is wrapped in a one-element array of objects holding a url field.
            JSONArray jReportedCaptureUrlArray = new JSONArray();
            JSONObject jReportedCaptureUrl = new JSONObject();
            jReportedCaptureUrl.put("url", pictureUrl);
            jReportedCaptureUrlArray.put(jReportedCaptureUrl);
            jExtProductParam.put("reportedCaptureUrl", jReportedCaptureUrlArray);
        } catch (JSONException e) {
            MLog.error(TAG, e);
        }
        return jExtProductParam.toString();
    }

    /**
     * 如果uploadScreenshot的回调中的context是和当前im的context相匹配，则认为上传失败
     */
    @BusEvent(sync = true)
    public void onUploadFail(IReportUploadClient_onUploadFail_EventArgs busEventArgs) {
        String context = busEventArgs.getContext();
        // Only failures tagged with TAG reach the listener, always as ERROR_CODE_FAILED.
        if (!StringUtils.isEmptyString(context) && context.equals(TAG)) {
            reportFailed(ReportModuleListener.ERROR_CODE_FAILED);
        } else {
            MLog.info(TAG, "onUploadFail context = " + context);
        }
    }

    /**
     * 在上报回调中通过extendInfo中传递的context来处理自己的业务
     */
    @BusEvent(sync = true)
    public void onReport(IReportClient_onReport_EventArgs busEventArgs) {
        int code = busEventArgs.getCode();
        Map<String, String> extendInfo = busEventArgs.getData();
        // Only the presence of the CONTEXT key is checked, not its value.
        if (extendInfo != null && extendInfo.size() > 0 && extendInfo.containsKey(CONTEXT)) {
            // Code 0 means success and code 1 maps to ERROR_CODE_REPEATED; any other code gives
            // the listener no callback at all.
            if (code == 0) {
                reportSuccessed();
            } else if (code == 1) {
                reportFailed(ReportModuleListener.ERROR_CODE_REPEATED);
            }
        } else {
            MLog.info(TAG, "onReport extendInfo =" + extendInfo);
        }
    }

}
