/*
 * Routes bus events to a PersonInfoHandler. bindEvent subscribes one consumer to the two event
 * types on RxBus, and projectEventConsume forwards each arriving event to the handler method that
 * matches its type.
 */
package com.yy.mobile.ui.utils;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class PersonInfoHandler$$EventBinder extends EventProxy<PersonInfoHandler> {

    @Override
    public void projectEventConsume(Object event) {
        // Events that arrive while invoke is false are ignored.
        if (invoke.get()) {
            if (event instanceof com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs) {
                target.onRequestDetailUserInfo((com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs) event);
            }
            if (event instanceof com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs) {
                target.onRequestProfile((com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs) event);
            }
        }
    }

	@Override
	public void bindEvent(PersonInfoHandler t) {
        // compareAndSet lets binding happen only once. A second bindEvent while already bound
        // neither replaces the target nor adds duplicate subscriptions.
        if (invoke.compareAndSet(false, true)) {
            this.target = t;
			mSniperDisposableList.add(RxBus.getDefault()
			.register(com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs.class, true).subscribe(mProjectConsumer));
			mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs.class, true).subscribe(mProjectConsumer));
        }
	}


}
