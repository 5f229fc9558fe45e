// Stand-in for the host's sign-in state (sign-in itself is not rebuilt): nobody is signed in until the host
// calls signIn; signIn and signOut post the host's login events on RxBus.getDefault().
package com.yy.mobile.bizmodel.login;

import android.app.Activity;

import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.accesstoken.OauthToken;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.util.log.MLog;

import io.reactivex.Observable;

public final class LoginUtil {
    private static final String TAG = "LoginUtil";
    private static volatile long uid;
    private static volatile ThirdType thirdType = ThirdType.NONE;
    private static volatile String unionOpenId;
    private static volatile String unionToken;

    private LoginUtil() {
    }

    /** The host signed this uid in with a YY account. */
    public static void signIn(long newUid) {
        signIn(newUid, ThirdType.NONE, null, null);
    }

    /** The host signed this uid in through a third party; a union sign-in also hands in its open id and token. */
    public static void signIn(long newUid, ThirdType type, String openId, String token) {
        uid = newUid;
        thirdType = type;
        unionOpenId = openId;
        unionToken = token;
        MLog.info(TAG, "signed in uid=%d type=%s", newUid, type);
        RxBus.getDefault().post(new IAuthClient_onLoginSucceed_EventArgs(newUid));
    }

    public static void signOut() {
        uid = 0;
        thirdType = ThirdType.NONE;
        unionOpenId = null;
        unionToken = null;
        MLog.info(TAG, "signed out");
        RxBus.getDefault().post(new IAuthClient_onLogout_EventArgs());
    }

    public static boolean isLogined() {
        return uid != 0;
    }

    public static long getUid() {
        return uid;
    }

    /** Whether the host's sign-in is held up; sign-in is not rebuilt here, so it never is. */
    public static boolean isInterruptState() {
        return false;
    }

    public static ThirdType getThirdPartyLoginType() {
        return thirdType;
    }

    public static String getUnionOpenId() {
        return unionOpenId;
    }

    /** The union sign-in's token, "" when there is none. */
    public static Observable<OauthToken> getUnionToken() {
        return Observable.fromCallable(() -> new OauthToken(unionToken == null ? "" : unionToken));
    }

    /** The host's sign-in dialog is not rebuilt: the request is only logged. */
    public static void showLoginDialog(Activity activity) {
        showLoginDialog(activity, null);
    }

    /** As above, with the text that the dialog shows (null: the host's own). */
    public static void showLoginDialog(Activity activity, String loginContent) {
        MLog.info(TAG, "showLoginDialog from %s: %s", activity == null ? null : activity.getClass().getName(), loginContent);
    }
}
