/*
 * Delivers three bus event kinds to ReportModule: upload success, upload failure and report reply,
 * each to the handler of the same name. bindEvent subscribes to all three at once, guarded by
 * compareAndSet on invoke, and keeps the subscriptions in mSniperDisposableList.
 * projectEventConsume forwards only while invoke is set.
 */
package com.yy.mobile.ui.report.module;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class ReportModule$$EventBinder extends EventProxy<ReportModule>{
public void projectEventConsume(Object event0){
if(invoke.get()){
// The three type checks are independent ifs, not else-ifs, so each one is tested for every event.
if(event0 instanceof com.yy.mobile.plugin.main.events.IReportUploadClient_onUploadSuccess_EventArgs ){
target.onUploadSuccess((com.yy.mobile.plugin.main.events.IReportUploadClient_onUploadSuccess_EventArgs)event0 );
}
if(event0 instanceof com.yy.mobile.plugin.main.events.IReportUploadClient_onUploadFail_EventArgs ){
target.onUploadFail((com.yy.mobile.plugin.main.events.IReportUploadClient_onUploadFail_EventArgs)event0 );
}
if(event0 instanceof com.yy.mobile.plugin.main.events.IReportClient_onReport_EventArgs ){
target.onReport((com.yy.mobile.plugin.main.events.IReportClient_onReport_EventArgs)event0 );
}

}
}

public void bindEvent(ReportModule target){
// A second bindEvent while bound fails compareAndSet and adds no duplicate subscriptions.
if(invoke.compareAndSet(false,true)){
this.target = target;
mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.plugin.main.events.IReportUploadClient_onUploadSuccess_EventArgs.class, true,true).subscribe(mProjectConsumer));
mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.plugin.main.events.IReportUploadClient_onUploadFail_EventArgs.class, true,true).subscribe(mProjectConsumer));
mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.plugin.main.events.IReportClient_onReport_EventArgs.class, true,true).subscribe(mProjectConsumer));
}
}
}
