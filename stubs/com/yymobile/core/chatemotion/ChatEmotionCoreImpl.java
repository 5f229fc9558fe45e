// Stand-in for the host's chat emotion core (no server): no moral points were ever deducted, so a signed-in user's points are 0.
package com.yymobile.core.chatemotion;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.IChatEmotionClient_onQueryUserMoralRsp_EventArgs;
import com.yy.mobile.ui.chatemotion.uicore.IBaseChatEmotionCore;
import com.yymobile.core.AbstractBaseCore;

public class ChatEmotionCoreImpl extends AbstractBaseCore implements IBaseChatEmotionCore {
    @Override
    public void requestQueryUserMoral() {
        if (LoginUtil.isLogined()) {
            notifyClients(new IChatEmotionClient_onQueryUserMoralRsp_EventArgs(0));
        }
    }
}
