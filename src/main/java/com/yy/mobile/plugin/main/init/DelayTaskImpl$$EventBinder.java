/*
 * Routes RxBus events to a DelayTaskImpl. bindEvent subscribes the inherited mProjectConsumer to
 * thirteen event classes and stores the target. projectEventConsume passes each event it receives
 * to the handler on that target that matches the event's class. The two methods share the
 * inherited invoke flag and target field. projectEventConsume drops every event while invoke is
 * false, and bindEvent is the only code here that sets invoke to true.
 */
package com.yy.mobile.plugin.main.init;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.homeapi.model.HostLifeCircleEvent;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.plugin.main.events.ICavalierClient_onTaskAwardRedDotState_EventArgs;
import com.yy.mobile.plugin.main.events.ICouponRedPointClient_onCouponRedPointChange_EventArgs;
import com.yy.mobile.plugin.main.events.IEntIdentityClient_onNobleOverDue_EventArgs;
import com.yy.mobile.plugin.main.events.IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs;
import com.yy.mobile.plugin.main.events.ILivePushClient_removeNoticeRequest_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveClient_onGetAnchorCoverCheckRsp_EventArgs;
import com.yy.mobile.plugin.main.events.ITrueLoveClient_onAllTloveAnchor_EventArgs;
import com.yy.mobile.ui.profile.personal.ConfigureRedDotStatusEvent;
import com.yy.mobile.ui.profile.personal.ShoppingRedDotStatusEvent;
import com.yymobile.core.im.event.NewUnreadMsgEntranceCountEventArgs;

public class DelayTaskImpl$$EventBinder extends EventProxy<DelayTaskImpl> {

    /**
     * Dispatches one event by checking it against the thirteen event classes. The checks are
     * separate ifs, not else-if. An event that is an instance of more than one listed class
     * therefore runs every matching handler, in the order written. An event of no listed class, or
     * null, matches nothing and is ignored.
     */
    public void projectEventConsume(Object event) {
        // Until bindEvent has set invoke to true, target may be unset, so events are dropped here
        // instead of being passed to a missing target.
        if (!invoke.get())
            return;

        // Each branch casts the event to the class it just tested, so the cast cannot fail, then
        // calls the one handler for that class.
        if (event instanceof IAuthClient_onLoginSucceed_EventArgs) {
            ((DelayTaskImpl) target).onLoginSucceed(((IAuthClient_onLoginSucceed_EventArgs) event));
        }

        if (event instanceof IAuthClient_onLogout_EventArgs) {
            ((DelayTaskImpl) target).onLogout(((IAuthClient_onLogout_EventArgs) event));
        }

        if (event instanceof HostLifeCircleEvent) {
            ((DelayTaskImpl) target).homeActivityStateChanged(((HostLifeCircleEvent) event));
        }

        if (event instanceof NewUnreadMsgEntranceCountEventArgs) {
            ((DelayTaskImpl) target).handlerNewUnreadMsgEntranceCount(((NewUnreadMsgEntranceCountEventArgs) event));
        }

        if (event instanceof IMobileLiveClient_onGetAnchorCoverCheckRsp_EventArgs) {
            ((DelayTaskImpl) target).onGetAnchorCoverCheckRsp(((IMobileLiveClient_onGetAnchorCoverCheckRsp_EventArgs) event));
        }

        if (event instanceof ICouponRedPointClient_onCouponRedPointChange_EventArgs) {
            ((DelayTaskImpl) target).onCouponRedPointChange(((ICouponRedPointClient_onCouponRedPointChange_EventArgs) event));
        }

        if (event instanceof IEntIdentityClient_onNobleOverDue_EventArgs) {
            ((DelayTaskImpl) target).onNobleOverDue(((IEntIdentityClient_onNobleOverDue_EventArgs) event));
        }

        if (event instanceof ITrueLoveClient_onAllTloveAnchor_EventArgs) {
            ((DelayTaskImpl) target).onAllTloveAnchor(((ITrueLoveClient_onAllTloveAnchor_EventArgs) event));
        }

        if (event instanceof ICavalierClient_onTaskAwardRedDotState_EventArgs) {
            ((DelayTaskImpl) target).onTaskAwardRedDotState(((ICavalierClient_onTaskAwardRedDotState_EventArgs) event));
        }

        if (event instanceof ShoppingRedDotStatusEvent) {
            ((DelayTaskImpl) target).onShoppingRedDotStatus(((ShoppingRedDotStatusEvent) event));
        }

        if (event instanceof ConfigureRedDotStatusEvent) {
            ((DelayTaskImpl) target).onHasConfigureRedDot(((ConfigureRedDotStatusEvent) event));
        }

        if (event instanceof IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs) {
            ((DelayTaskImpl) target).onShowFreeDataErrorNotice(((IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs) event));
        }

        // This is the last check. A new event type needs both a branch here and a matching
        // register call in bindEvent. Without the register call its events never arrive; without
        // the branch they arrive and are ignored.
        if (event instanceof ILivePushClient_removeNoticeRequest_EventArgs) {
            ((DelayTaskImpl) target).removeNoticeRequest(((ILivePushClient_removeNoticeRequest_EventArgs) event));
        }
    }


    @Override
    public void bindEvent(DelayTaskImpl target) {
        // compareAndSet makes binding happen only once. Only the first call stores a target and
        // subscribes. Later calls, even with another DelayTaskImpl, change nothing and add no
        // duplicate subscriptions.
        if (invoke.compareAndSet(false, true)) {
            // The target is stored before the first subscribe call, so it is in place once any
            // subscription exists.
            this.target = target;
            // Each register call gets an observable for one event class from the shared RxBus.
            // Subscribing mProjectConsumer to it returns a Disposable, which is kept in
            // mSniperDisposableList with the others.
            mSniperDisposableList
                    .add(RxBus
                            .getDefault()
                            .register(
                                    IAuthClient_onLoginSucceed_EventArgs.class,
                                    true, true)
                            .subscribe(mProjectConsumer));
            mSniperDisposableList
                    .add(RxBus
                            .getDefault()
                            .register(IAuthClient_onLogout_EventArgs.class,
                                    true, true)
                            .subscribe(mProjectConsumer));
            // HostLifeCircleEvent and, next, NewUnreadMsgEntranceCountEventArgs are registered
            // with a single true flag. The other eleven classes pass true twice, so keep each
            // argument list as it is when editing.
            mSniperDisposableList.add(RxBus.getDefault()
                    .register(HostLifeCircleEvent.class, true)
                    .subscribe(mProjectConsumer));
            mSniperDisposableList
                    .add(RxBus.getDefault()
                            .register(
                                    NewUnreadMsgEntranceCountEventArgs.class,
                                    true)
                            .subscribe(mProjectConsumer));
            mSniperDisposableList
                    .add(RxBus
                            .getDefault()
                            .register(
                                    IMobileLiveClient_onGetAnchorCoverCheckRsp_EventArgs.class,
                                    true, true)
                            .subscribe(mProjectConsumer));
            mSniperDisposableList
                    .add(RxBus
                            .getDefault()
                            .register(
                                    ICouponRedPointClient_onCouponRedPointChange_EventArgs.class,
                                    true, true)
                            .subscribe(mProjectConsumer));
            mSniperDisposableList
                    .add(RxBus
                            .getDefault()
                            .register(
                                    IEntIdentityClient_onNobleOverDue_EventArgs.class,
                                    true, true)
                            .subscribe(mProjectConsumer));
            mSniperDisposableList
                    .add(RxBus
                            .getDefault()
                            .register(
                                    ITrueLoveClient_onAllTloveAnchor_EventArgs.class,
                                    true, true)
                            .subscribe(mProjectConsumer));
            mSniperDisposableList
                    .add(RxBus
                            .getDefault()
                            .register(
                                    ICavalierClient_onTaskAwardRedDotState_EventArgs.class,
                                    true, true)
                            .subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault()
                    .register(ShoppingRedDotStatusEvent.class, true, true)
                    .subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault()
                    .register(ConfigureRedDotStatusEvent.class, true, true)
                    .subscribe(mProjectConsumer));
            mSniperDisposableList
                    .add(RxBus
                            .getDefault()
                            .register(
                                    IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs.class,
                                    true, true)
                            .subscribe(mProjectConsumer));
            // This makes thirteen subscriptions in all, one for each class tested in
            // projectEventConsume. Both lists must stay in step.
            mSniperDisposableList
                    .add(RxBus
                            .getDefault()
                            .register(
                                    ILivePushClient_removeNoticeRequest_EventArgs.class,
                                    true, true)
                            .subscribe(mProjectConsumer));
        }
    }
}
