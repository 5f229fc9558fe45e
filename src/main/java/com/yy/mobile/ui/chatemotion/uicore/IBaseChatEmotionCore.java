package com.yy.mobile.ui.chatemotion.uicore;

/**
 * Chat emotion core; the user's moral points arrive as IChatEmotionClient_onQueryUserMoralRsp_EventArgs.
 */
public interface IBaseChatEmotionCore {
    /**
     * No result is returned; listen for onQueryUserMoralRsp instead.
     */
    void requestQueryUserMoral();
}
