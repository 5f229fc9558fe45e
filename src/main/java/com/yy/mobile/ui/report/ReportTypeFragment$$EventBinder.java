/*
 * Forwards update-report-type-list bus events to ReportTypeFragment.updateReportTypeList. Events
 * that reach projectEventConsume while invoke is false are dropped.
 */
package com.yy.mobile.ui.report;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class ReportTypeFragment$$EventBinder extends EventProxy<ReportTypeFragment>{
public void projectEventConsume(Object event0){
if(invoke.get()){
if(event0 instanceof com.yy.mobile.plugin.main.events.IReportClient_updateReportTypeList_EventArgs ){
target.updateReportTypeList((com.yy.mobile.plugin.main.events.IReportClient_updateReportTypeList_EventArgs)event0 );
}

}
}

public void bindEvent(ReportTypeFragment target){
// compareAndSet makes a repeat bindEvent while already bound do nothing, so no second subscription
// is added and each event is delivered once.
if(invoke.compareAndSet(false,true)){
this.target = target;
mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.plugin.main.events.IReportClient_updateReportTypeList_EventArgs.class, true,true).subscribe(mProjectConsumer));
}
}
}
