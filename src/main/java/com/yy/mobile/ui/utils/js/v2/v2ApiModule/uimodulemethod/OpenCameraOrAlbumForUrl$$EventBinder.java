/*
 * Connects one OpenCameraOrAlbumForUrl instance to RxBus upload-end events. bindEvent subscribes
 * the shared consumer, and projectEventConsume routes each matching event to the target's
 * onUploadEnd. The invoke flag gates both binding and delivery.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IWebViewClient_onUploadEnd_EventArgs;

public class OpenCameraOrAlbumForUrl$$EventBinder extends EventProxy<OpenCameraOrAlbumForUrl> {
    public void projectEventConsume(Object event) {
        // Events reach the target only while the invoke flag is set, and bindEvent is what sets
        // it.
        if (invoke.get()) {
            if (event instanceof IWebViewClient_onUploadEnd_EventArgs) {
                target.onUploadEnd((IWebViewClient_onUploadEnd_EventArgs) event);
            }
        }
    }

    @Override
    public void bindEvent(OpenCameraOrAlbumForUrl openCameraOrAlbumForUrl) {
        // compareAndSet turns repeated bindEvent calls into no-ops, so each binder adds at most
        // one subscription.
        if (invoke.compareAndSet(false, true)) {
            this.target = openCameraOrAlbumForUrl;
            mSniperDisposableList.add(RxBus.getDefault().register(IWebViewClient_onUploadEnd_EventArgs.class, true, true).subscribe(mProjectConsumer));
        }
    }
}
