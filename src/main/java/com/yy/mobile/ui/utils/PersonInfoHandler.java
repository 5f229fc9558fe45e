/*
 * Fetches a user's basic or entertainment profile for one uid, answering from the core caches when
 * possible and otherwise requesting it and waiting for the bus reply. Construction registers the
 * instance with CoreManager. Each request stores the uid and a weakly held listener, and the
 * matching reply handler calls the listener and unregisters the instance. One instance tracks one
 * pending uid at a time, since a new request overwrites mUid and the listener reference.
 */
package com.yy.mobile.ui.utils;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.ui.utils.dialog.ProgressDialog;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.ylink.bridge.coreapi.PersonInfoHandlerApi;
import com.yymobile.core.CoreError;
import com.yymobile.core.CoreManager;
import com.yymobile.core.profile.EntUserInfo;
import com.yymobile.core.profile.IProfileCore;
import com.yymobile.core.user.UserInfo;

import java.lang.ref.WeakReference;

/**
 *	个人资料接口封装
 *
 */
public class PersonInfoHandler implements EventCompat {

	private static final String TAG = "PersonInfoHandler";

	private UserInfo mUserInfo;
	private EntUserInfo mEntInfo;
	/**
	 * The dialog manager and the listeners are held weakly, so a pending request does not keep the
	 * caller reachable. A cleared reference is treated like a missing listener.
	 */
	private WeakReference<DialogLinkManager> mDialogManagerRef;
	private WeakReference<PersonInfoHandlerApi.UserInfoListener> mUserInfoListenerRef;
	private WeakReference<PersonInfoHandlerApi.EntInfoListener> mEntInfoListenerRef;
	/**
	 * Uid of the latest request; replies are matched against it, and replies for other uids are
	 * rejected.
	 */
	private long mUid;

	private EventBinder mPersonInfoHandlerSniperEventBinder;

	@Override
	public void onEventBind() {
		// The binder is created lazily and reused, so repeated bind calls reach the same binder.
		if (mPersonInfoHandlerSniperEventBinder == null) {
			mPersonInfoHandlerSniperEventBinder = new PersonInfoHandler$$EventBinder();
		}
		mPersonInfoHandlerSniperEventBinder.bindEvent(this);
	}

	@Override
	public void onEventUnBind() {
		if (mPersonInfoHandlerSniperEventBinder != null) {
			mPersonInfoHandlerSniperEventBinder.unBindEvent();
		}
	}

	/**
	 * The constructor is private and registers the new instance with CoreManager, so every
	 * instance from newInstance starts out registered.
	 */
	private PersonInfoHandler (){
		CoreManager.addClient(this);
	}
	
	public static PersonInfoHandler newInstance(){
		return new PersonInfoHandler();
	}

	/**
	 * @param uid
	 * 			请求该uid的详细信息,不使用DialogLinkManager参数,如需显示等待窗口请使用带参的request方法
	 * @param entInfoListener
	 */
	public void requestEntUserInfo(long uid, PersonInfoHandlerApi.EntInfoListener entInfoListener) {
		// Delegates with no dialog manager and no waiting dialog.
		requestEntUserInfo(null, false,uid, entInfoListener);
	}

	/**
	 * @param dialogLinkManager
	 *            请求网络过程可通过该参数设置等待菊花
	 * @param uid
	 *            请求该uid的详细信息
	 * @param entInfoListener
	 */
	public void requestEntUserInfo(DialogLinkManager dialogLinkManager,boolean isShowWaitingDialog,long uid, PersonInfoHandlerApi.EntInfoListener entInfoListener) {
		MLog.info(TAG, "requestEntUserInfo() called , uid : " + uid);
		// The dialog manager is remembered only when a dialog is actually shown here, so later
		// dismissal targets a dialog this handler opened.
		if (isShowWaitingDialog&&dialogLinkManager != null) {
			dialogLinkManager.showDialog(new ProgressDialog());

			mDialogManagerRef = new WeakReference<DialogLinkManager>(
					dialogLinkManager);
		}

		// The uid and listener are stored before the cache check so that a later network reply can
		// be matched in onRequestProfile.
		mUid = uid;
		mEntInfoListenerRef = new WeakReference<PersonInfoHandlerApi.EntInfoListener>(entInfoListener);
		mEntInfo = CoreManager.getCore(IProfileCore.class).getCachedProfileInfo(uid);

		//若缓存没有则请求网络
		if(mEntInfo == null){
			CoreManager.getCore(IProfileCore.class).requestProfile(uid);
		}
		else{
			// On a cache hit the listener is called synchronously and the instance unregisters at
			// once, any dialog shown above is dismissed, and no network request is made.
			entInfoListener.onRetrieve(mEntInfo);

			CoreManager.removeClient(this);

			//确保弹出的等待窗口解除
			DialogLinkManager manager = null;
			if (mDialogManagerRef != null) {
				manager = mDialogManagerRef.get();
			}
			if (mDialogManagerRef != null && manager != null)
				manager.dismissDialog();
		}
	}

	/**
	 * @param uid
	 *            请求该uid的详细信息
	 * @param userInfoListener
	 */
	public void requestUserInfo(long uid, PersonInfoHandlerApi.UserInfoListener userInfoListener) {
		MLog.info(TAG, "requestUserInfo() called , uid : " + uid);

		mUid = uid;
		mUserInfoListenerRef = new WeakReference<PersonInfoHandlerApi.UserInfoListener>(userInfoListener);
		// 缓存取数据
		mUserInfo = CoreManager.getUserCore().getCacheUserInfoByUid(uid);

		// 缓存中无数据，网络取
		if (mUserInfo == null ) {
			MLog.info(TAG,"requestUserInfo() getDataFromCache");
			// The reply arrives later as a bus event handled by onRequestDetailUserInfo, which
			// checks it against mUid.
			CoreManager.getUserCore().requestDetailUserInfo(uid,true);
		} else {// 缓存中有数据，取本地
			// On a cache hit the listener is called directly and the instance unregisters; this
			// path has no dialog handling.
			userInfoListener.onRetrieve(mUserInfo);
			CoreManager.removeClient(this);
		}
	}

	@BusEvent()
	public void onRequestDetailUserInfo(IUserClient_onRequestDetailUserInfo_EventArgs evt) {
		// Unpacks the event and delegates, so the same logic can also be called directly with
		// plain values.
		long uid = evt.getUserId();
		UserInfo info = evt.getInfo();
		boolean isFromCache = evt.getIsLocalData();
		CoreError coreEror = evt.getError();
		onRequestDetailUserInfo(uid,info,isFromCache,coreEror);
	}
	public void onRequestDetailUserInfo(long uid, UserInfo info, boolean isFromCache, CoreError coreError) {
		PersonInfoHandlerApi.UserInfoListener userInfoListener = null;
		if(mUserInfoListenerRef != null){
			userInfoListener = mUserInfoListenerRef.get();
		}

		// Replies for other uids are logged and ignored, and the handler stays registered for a
		// later matching reply; an error for this uid or a dropped listener ends the request.
		if (coreError != null || info==null || info.userId != mUid
				|| mUserInfoListenerRef == null || userInfoListener == null) {
			MLog.info(TAG,"onRequestDetailUserInfo() : CoreError or uid not matches or info==null or mUserInfoListener == null");
			// Example: with mUid 100, an error for uid 100 unregisters, while a null info or an
			// error-free reply for uid 200 leaves the handler registered. A cleared listener
			// always unregisters, and nothing is removed if no user request was ever made.
			if (mUserInfoListenerRef != null && (userInfoListener == null || coreError != null && uid == mUid)) {
				CoreManager.removeClient(this);
			}
		} else {
			MLog.info(TAG, "onRequestDetailUserInfo() : " + info.toString());
			if (userInfoListener != null) {
				userInfoListener.onRetrieve(info);
			}
			CoreManager.removeClient(this);
		}
	}

	@BusEvent()
	public void onRequestProfile(IProfileClient_onRequestProfile_EventArgs evt) {
		EntUserInfo info = evt.getInfo();
		onRequestProfile(info);
	}

	public void onRequestProfile(EntUserInfo info) {
		// A null info, a different uid or a missing listener is only logged, and the handler stays
		// registered.
		if (info == null || info.uid != mUid || mEntInfoListenerRef==null || mEntInfoListenerRef.get() == null) {
			MLog.info(TAG, "onRequestProfile() : uid not matches or info==null");
		} else {
			MLog.info(TAG, "onRequestProfile() : "+info.toString());
			// Any exception from the listener is caught and logged, so unregistering and dialog
			// dismissal still happen afterward.
			try {
				mEntInfoListenerRef.get().onRetrieve(info);
			} catch (Throwable ex) {
				MLog.error(TAG, "Attempt to invoke interface method onRetrieve() on a null object reference!", ex);
			}
			CoreManager.removeClient(this);
		}
		// A reply for this uid or a failed reply closes the waiting dialog; a reply for another
		// uid leaves it.
		DialogLinkManager manager = null;
		if (mDialogManagerRef != null) {
			manager = mDialogManagerRef.get();
		}
		if (mDialogManagerRef != null && manager != null && (info == null || info.uid == mUid))
			manager.dismissDialog();
	}
}
