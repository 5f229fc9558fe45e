// Stand-in for the host's do-not-disturb core.
package com.yymobile.core.setting;

public interface IDontDisturbCore {
    void queryDontDisturbStatus(long uid);

    void updateDontDisturbSetting(int enable);
}
