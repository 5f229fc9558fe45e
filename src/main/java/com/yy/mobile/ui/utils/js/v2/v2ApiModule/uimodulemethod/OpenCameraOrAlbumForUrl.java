/*
 * Lets a page pick a photo and receive the uploaded URLs. openCameraOrAlbumForUrl queues the
 * JavaScript callback, starts the photo picker through PhotoUtils when it has an Activity, and
 * shows an upload progress dialog. When an upload-end event arrives through the generated event
 * binder, onUploadEnd closes the dialog and answers the oldest queued callback with the URLs. The
 * constructor registers the instance with ICoreManagerBase and release unregisters it, while
 * onEventBind and onEventUnBind attach and detach the bus subscription.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.js.JsLifecycleProvider;
import com.yy.mobile.plugin.main.events.IWebViewClient_onUploadEnd_EventArgs;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.ui.utils.dialog.ProgressDialog;
import com.yy.mobile.util.PhotoUtils;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yymobile.core.ICoreManagerBase;

import java.util.ArrayList;
import java.util.List;

public class OpenCameraOrAlbumForUrl implements JsLifecycleProvider, EventCompat {
    private static final String TAG = "OpenCameraOrAlbumForUrl";
    /**
     * Pending callbacks in arrival order, created lazily on the first request; each upload-end
     * event consumes the head entry.
     */
    private List<IApiModule.IJSCallback> mOnePieceAlbumForUrlCallbacks;
    private EventBinder mOpenCameraOrAlbumForUrlSniperEventBinder;

    public OpenCameraOrAlbumForUrl() {
        ICoreManagerBase.addClient(this);
    }

    @JsMethod(module = "ui", methodName = "openCameraOrAlbumForUrl")
    public boolean openCameraOrAlbumForUrl(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback, @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context) {
        // Without a context nothing is queued, and the page gets false both through the callback
        // and as the return value.
        if (context == null) {
            if (callback != null) {
                callback.invokeCallback(JsonParser.toJson(false));
            }
            return false;
        }
        if (mOnePieceAlbumForUrlCallbacks == null) {
            mOnePieceAlbumForUrlCallbacks = new ArrayList<>();
        }
        // The callback is queued whether or not a picker is launched below, so it waits for the
        // next upload-end event either way.
        mOnePieceAlbumForUrlCallbacks.add(callback);
        if (context instanceof Activity) {
            PhotoUtils.takePhoto((Activity) context, null, 1010, 3, 2, null);
        }
        // The progress dialog stays up until onUploadEnd dismisses it.
        JsMethodUtil.getDialogLinkManager(context).showDialog(new ProgressDialog("正在上传中...", false, false, 0, null));
        return true;
    }

    @BusEvent(sync = true)
    public void onUploadEnd(IWebViewClient_onUploadEnd_EventArgs eventArgs) {
        // Any showing dialog is dismissed first, before the URLs are delivered.
        DialogLinkManager dialogLinkManager = JsMethodUtil.getDialogLinkManager(null);
        if (dialogLinkManager.isDialogShowing()) {
            dialogLinkManager.dismissDialog();
        }
        List<String> urls = eventArgs.getUrls();
        onUploadEnd(urls);
    }

    public void onUploadEnd(List<String> urls) {
        // Example: requests A then B queue [A, B]; the first event answers A and removes it, and
        // the second answers B. An event that arrives with an empty queue is ignored.
        if (mOnePieceAlbumForUrlCallbacks != null && mOnePieceAlbumForUrlCallbacks.size() > 0) {
            JsMethodUtil.onCallBackWrap(urls, mOnePieceAlbumForUrlCallbacks.get(0));
            mOnePieceAlbumForUrlCallbacks.remove(0);
        }
    }

    /**
     * The binder is created once and reused, and its compareAndSet keeps repeated binds from
     * subscribing twice.
     */
    public void onEventBind() {
        if (this.mOpenCameraOrAlbumForUrlSniperEventBinder == null) {
            this.mOpenCameraOrAlbumForUrlSniperEventBinder = new OpenCameraOrAlbumForUrl$$EventBinder();
        }
        this.mOpenCameraOrAlbumForUrlSniperEventBinder.bindEvent(this);
    }

    public void onEventUnBind() {
        if (this.mOpenCameraOrAlbumForUrlSniperEventBinder != null) {
            this.mOpenCameraOrAlbumForUrlSniperEventBinder.unBindEvent();
        }
    }

    @Override
    public void release() {
        // Only removes the core-manager registration; the bus subscription is detached separately
        // by onEventUnBind.
        ICoreManagerBase.removeClient(this);
    }
}
