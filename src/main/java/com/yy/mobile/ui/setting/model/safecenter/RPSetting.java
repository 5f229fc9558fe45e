/*
 * Settings entry that shows the user's score. onCreate asks the chat-emotion core for the score,
 * the reply comes back through the event bus via RPSetting$$EventBinder, and onQueryUserMoralRsp
 * writes it, formatted, into the bound item's description text. The binder is created lazily on
 * the first onEventBind and reused on later binds. Whether the entry is shown depends on a stored
 * switch and on login.
 */
package com.yy.mobile.ui.setting.model.safecenter;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.IChatEmotionClient_onQueryUserMoralRsp_EventArgs;
import com.yy.mobile.ui.chatemotion.uicore.IBaseChatEmotionCore;
import com.yy.mobile.ui.setting.item.NaviSettingItem;
import com.yy.mobile.ui.setting.model.NaviSettingModel;
import com.yy.mobile.util.pref.CommonPref;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;

import java.text.DecimalFormat;

public class RPSetting extends NaviSettingModel implements EventCompat {

    public static final String ID = "RPSetting";

    private EventBinder mRPSettingSniperEventBinder;

    @Override
    public void onEventBind() {
        if (mRPSettingSniperEventBinder == null) {
            mRPSettingSniperEventBinder = new RPSetting$$EventBinder();
        }
        // The reply reaches onQueryUserMoralRsp only while this binding is active.
        mRPSettingSniperEventBinder.bindEvent(RPSetting.this);
    }

    @Override
    public void onEventUnBind() {
        if (mRPSettingSniperEventBinder != null) {
            mRPSettingSniperEventBinder.unBindEvent();
        }
    }

    @Override
    public void onCreate() {
        ICoreManagerBase.addClient(this);
        IBaseChatEmotionCore chatEmotionNotifyCore = CoreManager.getCore(IBaseChatEmotionCore.class);
        chatEmotionNotifyCore.requestQueryUserMoral();
    }

    @Override
    public void onDestroy() {
        ICoreManagerBase.removeClient(this);
    }

    @Override
    public boolean enable() {
        // The entry is enabled only when the stored switch is exactly "1" and the user is logged
        // in; a missing value falls back to "0", so the entry stays hidden.
        String switchs = CommonPref.instance().getString("me_geidview_renpingzhi_item", "0");
        return switchs != null && switchs.equals("1") && LoginUtil.isLogined();
    }

    @Override
    protected void bindData(NaviSettingItem data) {
        data.setId(ID);
        data.title().set("人品值");
        data.subTitle().set("人品值扣分情况，在这里查看");
        // Data stays silent on a first value, so the score that arrives later needs one before it.
        data.naviDescText().set("");
    }

    @BusEvent(sync = true)
    public void onQueryUserMoralRsp(IChatEmotionClient_onQueryUserMoralRsp_EventArgs busEventArgs) {
        int point = busEventArgs.getPoint();
        // The raw point is in hundredths: 850 becomes 8.5 and "#0.0" renders "8.5", while 50
        // renders "0.5" because the pattern forces one integer digit.
        float pointf = (float) (point / 100.0);

        DecimalFormat df = new DecimalFormat("#0.0");

        mData.naviDescText().set(df.format(pointf) + "分");
    }
}
