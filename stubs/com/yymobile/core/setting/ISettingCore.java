// Stand-in for the host's setting core.
package com.yymobile.core.setting;

public interface ISettingCore {
    void reqUpdatePushStatus(int status);

    void setPushChangeStatus(boolean changed);

    int getPushStatus();

    void setPageBackMode(String backMode, String lastLayerUrl, String realHomeUrl);

    void delayCacheShrink();
}
